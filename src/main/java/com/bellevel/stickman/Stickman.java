/*
 * Sets up the shared pieces and drives every frame: create loads the looping background music, a
 * SpriteBatch and a camera fixed to a 1024 by 600 world, then hands screens to a GameStateManager
 * starting with the splash; render clears to white, then steps and draws the current screen.
 */
package com.bellevel.stickman;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bellevel.stickman.states.GameStateManager;
import com.bellevel.stickman.states.SplashState;

public class Stickman extends ApplicationAdapter {

	public static final int WIDTH = 1024;
	public static final int HEIGHT = 600;

	public static Music bgMusic;

	public GameStateManager gsm;
	SpriteBatch batch;
	OrthographicCamera cam;
	AdsController adsController;

	public Stickman(AdsController adsController) {
		this.adsController = adsController;
	}

	@Override
	public void create() {
		bgMusic = Gdx.audio.newMusic(Gdx.files.internal("music.wav"));
		bgMusic.setLooping(true);

		batch = new SpriteBatch();
		cam = new OrthographicCamera();
		cam.setToOrtho(false, WIDTH, HEIGHT);
		gsm = new GameStateManager();
		gsm.set(new SplashState(gsm, cam, adsController));
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Setting the projection each frame places everything the screens draw in the camera's
		// 1024 by 600 world units.
		batch.setProjectionMatrix(cam.combined);
		gsm.update(Gdx.graphics.getDeltaTime());
		gsm.render(batch);
	}

	@Override
	public void dispose() {
		batch.dispose();
		bgMusic.dispose();
	}
}
