/*
 * Checks the stickman's walk and the ball physics directly on the objects, using GameTest's
 * headless setup so that their textures can load.
 */
package com.bellevel.stickman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.bellevel.stickman.states.Ball;
import com.bellevel.stickman.states.GameTest;

public class GameplayTest extends GameTest {

	@Test
	public void walkStopsAtItsTarget() {
		Player stickman = new Player();
		stickman.moveRightTo(800);
		stickman.move(1f);
		// The target is 800 minus the 50-wide frame this assertion expects; starting at 487, one 1
		// s step at 300 px/s reaches 787, overshoots and is clamped to 750.
		assertEquals(750, stickman.getPosition().x, 0.01f);
		assertEquals(0, stickman.moveDirection);

		stickman.moveLeftTo(100);
		// From 750, the steps give 450, 150 and then -150, which is clamped to 100 on the third;
		// the boundary must follow the clamp too.
		for (int i = 0; i < 3; i++)
			stickman.move(1f);
		assertEquals(100, stickman.getPosition().x, 0.01f);
		assertEquals(100, stickman.getBondary().x, 0.01f);
		assertEquals(0, stickman.moveDirection);
	}

	@Test
	public void ballsBounceOffWallAndGroundAndMoreComeIn() {
		BallManager balls = new BallManager(new OrthographicCamera(Stickman.WIDTH, Stickman.HEIGHT));
		Ball ball = balls.balls.first();
		Sprite sprite = ball.ballSprite;
		sprite.setPosition(1000, 300);
		balls.update(0.1f);
		assertEquals(Stickman.WIDTH - sprite.getWidth(), sprite.getX(), 0.01f);
		assertEquals(-220, ball.xVelocity);

		sprite.setPosition(100, 5);
		ball.yVelocity = -300;
		balls.update(0.1f);
		assertEquals(0, sprite.getY(), 0.01f);
		assertTrue(ball.yVelocity > 0);

		// Adding these hundred 0.1 s steps to the two before passes NEW_BALL_INTERVAL once, which
		// gives two balls.
		for (int i = 0; i < 100; i++)
			balls.update(0.1f);
		assertEquals(2, balls.balls.size);
	}

	@Test
	public void collisionOnlyWhenABallTouches() {
		BallManager balls = new BallManager(new OrthographicCamera(Stickman.WIDTH, Stickman.HEIGHT));
		balls.balls.first().ballSprite.setPosition(500, 0);
		assertTrue(balls.checkColisonWith(new Rectangle(530, 30, 50, 100)));
		assertFalse(balls.checkColisonWith(new Rectangle(600, 0, 50, 100)));
	}
}
