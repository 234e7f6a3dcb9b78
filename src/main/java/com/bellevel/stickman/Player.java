package com.bellevel.stickman;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.bellevel.stickman.states.PlayState;

/**
 * The stickman. It stands on the ground and walks left or right to a target x at a fixed speed.
 */
public class Player {

	private static final int FRAME_COUNT = 4;
	private static final float SPEED = 300;

	private Texture texture;
	private Animation<TextureRegion> walk;
	private float stateTime = 0;
	private Vector2 position;
	private Rectangle bondary;
	private float target;

	// 1 walks right, -1 walks left, 0 stands still
	public int moveDirection = 0;

	public Player() {
		texture = new Texture("stickman.png");
		walk = new Animation<TextureRegion>(0.1f,
				TextureRegion.split(texture, texture.getWidth() / FRAME_COUNT, texture.getHeight())[0]);

		position = new Vector2(Stickman.WIDTH / 2 - getSize() / 2, PlayState.GROUND);
		bondary = new Rectangle(position.x, position.y, getSize(), texture.getHeight());
	}

	public Vector2 getPosition() {
		return position;
	}

	public float getSize() {
		return texture.getWidth() / FRAME_COUNT;
	}

	// walks right until the right edge reaches x
	public void moveRightTo(float x) {
		target = x - getSize();
		moveDirection = 1;
	}

	// walks left until the left edge reaches x
	public void moveLeftTo(float x) {
		target = x;
		moveDirection = -1;
	}

	public void move(float dt) {
		if (moveDirection == 0)
			return;

		position.x += moveDirection * SPEED * dt;

		if ((moveDirection == 1 && position.x >= target) || (moveDirection == -1 && position.x <= target)) {
			position.x = target;
			moveDirection = 0;
		}
		bondary.setPosition(position);
	}

	public void update(float dt) {
		if (moveDirection != 0)
			stateTime += dt;
	}

	public void render(SpriteBatch sb) {
		sb.draw(walk.getKeyFrame(stateTime, true), position.x, position.y);
	}

	public Rectangle getBondary() {
		return bondary;
	}

	public void dispose() {
		texture.dispose();
	}
}
