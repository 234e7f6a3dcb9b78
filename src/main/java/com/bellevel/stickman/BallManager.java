/*
 * Keeps a growing list of balls that share one texture: update adds a ball every NEW_BALL_INTERVAL
 * seconds, moves each ball by its velocity, pulls it down and bounces it off the viewport's side
 * walls and ground, while render and checkColisonWith read the same list.
 */
package com.bellevel.stickman;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.bellevel.stickman.states.Ball;

/**
 * Moves the balls, bounces them off the side walls and the ground of the camera's viewport, and
 * brings in another ball at a fixed interval.
 */
public class BallManager {

	private static final float NEW_BALL_INTERVAL = 10;

	private OrthographicCamera cam;
	private Texture ballTexture;
	Array<Ball> balls = new Array<Ball>();
	private float sinceNewBall = 0;

	public BallManager(OrthographicCamera cam) {
		this.cam = cam;
		ballTexture = new Texture("ball.png");
		addBall();
	}

	private void addBall() {
		Sprite sprite = new Sprite(ballTexture);
		sprite.setPosition(0, cam.viewportHeight - 150);
		balls.add(new Ball(sprite));
	}

	public void update(float dt) {
		sinceNewBall += dt;
		// The timer goes back to 0 instead of keeping the overshoot, so the interval is measured
		// again from the frame that added the ball.
		if (sinceNewBall > NEW_BALL_INTERVAL) {
			sinceNewBall = 0;
			addBall();
		}

		for (Ball ball : balls) {
			Sprite sprite = ball.ballSprite;
			sprite.translate(ball.xVelocity * dt, ball.yVelocity * dt);
			// Gravity is taken off once per call and is not scaled by dt.
			ball.yVelocity -= ball.gravity;

			// Clamping the ball back inside and forcing the sign of its velocity, instead of just
			// negating it, keeps a ball that went past an edge from flipping back on the next
			// frame; there is no ceiling check.
			if (sprite.getX() < 0) {
				sprite.setX(0);
				ball.xVelocity = Math.abs(ball.xVelocity);
			} else if (sprite.getX() + sprite.getWidth() > cam.viewportWidth) {
				sprite.setX(cam.viewportWidth - sprite.getWidth());
				ball.xVelocity = -Math.abs(ball.xVelocity);
			}

			if (sprite.getY() < 0) {
				sprite.setY(0);
				ball.yVelocity = Math.abs(ball.yVelocity);
			}
		}
	}

	public void render(SpriteBatch sb) {
		for (Ball ball : balls)
			ball.ballSprite.draw(sb);
	}

	public boolean checkColisonWith(Rectangle rect) {
		for (Ball ball : balls)
			if (ball.ballSprite.getBoundingRectangle().overlaps(rect))
				return true;
		return false;
	}

	public void dispose() {
		ballTexture.dispose();
	}
}
