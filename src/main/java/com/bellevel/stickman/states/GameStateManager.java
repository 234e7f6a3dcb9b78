package com.bellevel.stickman.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Holds the screen that is showing. Setting a new one disposes the one it replaces once the frame
 * has been drawn, as a screen may replace itself while its batch still holds its textures.
 */
public class GameStateManager {

	State state = null;
	private State replaced = null;

	public void set(State state){
		replaced = this.state;
		this.state = state;
	}

	public void update(float dt){
		state.update(dt);
	}

	public void render(SpriteBatch sb){
		state.render(sb);
		if(replaced != null)
			replaced.dispose();
		replaced = null;
	}
}
