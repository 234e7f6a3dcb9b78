package com.bellevel.stickman.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Holds the screen that is showing. Setting a new one disposes the one it replaces.
 */
public class GameStateManager {

	State state = null;

	public void set(State state){
		if(this.state != null)
			this.state.dispose();
		this.state = state;
	}

	public void update(float dt){
		state.update(dt);
	}

	public void render(SpriteBatch sb){
		state.render(sb);
	}
}
