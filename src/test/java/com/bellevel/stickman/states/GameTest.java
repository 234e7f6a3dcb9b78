package com.bellevel.stickman.states;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.bellevel.stickman.AdsController;
import com.bellevel.stickman.Stickman;

/**
 * Runs the game on a headless application whose GL, graphics, input and audio are mocks: the
 * screens load their real assets, and each test touches and steps frames by hand.
 */
public abstract class GameTest {

	protected Stickman game;
	protected Input input = mock(Input.class);
	protected Graphics graphics = mock(Graphics.class);
	protected Music music = mock(Music.class);
	protected AdsController ads = mock(AdsController.class);
	protected Preferences prefs;

	@Before
	public void startGame() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		config.preferencesDirectory = ".prefs-stickman-test/";
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		Gdx.app = spy(Gdx.app);
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			if (name.startsWith("glCreate") || name.equals("glGenTexture"))
				return 1;
			if (name.endsWith("iv") && (invocation.getArgument(1).equals(GL20.GL_COMPILE_STATUS)
					|| invocation.getArgument(1).equals(GL20.GL_LINK_STATUS)))
				((IntBuffer) invocation.getArgument(2)).put(0, 1);
			return RETURNS_DEFAULTS.answer(invocation);
		});
		Gdx.graphics = graphics;
		when(graphics.getWidth()).thenReturn(Stickman.WIDTH);
		when(graphics.getHeight()).thenReturn(Stickman.HEIGHT);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.input = input;
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenReturn(music);
		when(Gdx.audio.newSound(any())).thenAnswer(invocation -> mock(Sound.class));

		prefs = Gdx.app.getPreferences("com.chajia.score");
		prefs.clear();
		prefs.flush();

		game = new Stickman(ads);
		game.create();
	}

	/** Holds a touch at world point (x, y); it counts as just touched until the next frame. */
	protected void touch(float x, float y) {
		when(input.isTouched()).thenReturn(true);
		when(input.justTouched()).thenReturn(true);
		when(input.getX()).thenReturn((int) x);
		when(input.getY()).thenReturn(Stickman.HEIGHT - (int) y);
	}

	protected void release() {
		when(input.isTouched()).thenReturn(false);
	}

	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
			when(input.justTouched()).thenReturn(false);
		}
	}

	protected State state() {
		return game.gsm.state;
	}

	/** Lets the splash run past its 4 s and shows the menu. */
	protected MenuState toMenu() {
		frames(1);
		((SplashState) state()).startTime -= 4001;
		frames(1);
		return (MenuState) state();
	}

	/** Starts a game from the menu's play band. */
	protected PlayState startPlay() {
		toMenu();
		touch(515, 300);
		frames(1);
		release();
		return (PlayState) state();
	}
}
