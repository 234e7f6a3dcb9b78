package com.bellevel.stickman;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The death animation, cut from one image into frames.
 */
public class Effect {

	private static final int FRAME_COUNT = 6;

	private Texture texture;
	private Animation<TextureRegion> animation;
	private float stateTime = 0;

	public boolean endEffect = false;

	// cycleTime is the seconds of one pass through all the frames
	public Effect(float cycleTime) {
		texture = new Texture("effect.png");
		animation = new Animation<TextureRegion>(cycleTime / FRAME_COUNT,
				TextureRegion.split(texture, texture.getWidth() / FRAME_COUNT, texture.getHeight())[0]);
	}

	public void update(float dt) {
		stateTime += dt;
	}

	public TextureRegion getFrame() {
		return animation.getKeyFrame(stateTime, true);
	}

	public void dispose() {
		texture.dispose();
	}
}
