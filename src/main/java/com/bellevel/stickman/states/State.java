/*
 * Holds the screen manager, camera and ads controller that every screen shares and passes on when
 * it creates the next screen. Subclasses supply input, update, render and dispose; each subclass
 * shown calls handleInput from update.
 */
package com.bellevel.stickman.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bellevel.stickman.AdsController;

public abstract class State {

	protected GameStateManager gsm;
	protected OrthographicCamera cam;
	protected AdsController adsController;
	
	public State(GameStateManager gsm,OrthographicCamera cam,AdsController adsController){
		this.gsm = gsm;
		this.cam=cam;
		this.adsController=adsController;
		
	}
	
	protected abstract void handleInput();
	public abstract void update(float dt);
	public abstract void render(SpriteBatch sb);
	public abstract void dispose();
}
