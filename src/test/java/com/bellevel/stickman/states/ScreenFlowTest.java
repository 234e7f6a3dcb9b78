/*
 * Follows the screens from splash to menu to scores and play, touching the menu's bands at set
 * heights to check which band starts play, shows scores or exits, and that touches outside them do
 * nothing.
 */
package com.bellevel.stickman.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class ScreenFlowTest extends GameTest {

	@Test
	public void splashFadesInThenMenuShowsAfterFourSeconds() {
		verify(music).setLooping(true);
		SplashState splash = (SplashState) state();
		frames(50);
		// An alpha of 0.5 after fifty 1/60 s frames, about 0.83 s, checks the fade-in rate.
		assertEquals(0.5f, splash.splashSprite.getColor().a, 0.02f);
		assertSame(splash, state());

		splash.startTime -= 4001;
		frames(1);
		assertTrue(state() instanceof MenuState);
	}

	@Test
	public void menuBandsStartScoresAndExitAndNothingElse() {
		MenuState menu = toMenu();
		touch(300, 300);
		frames(1);
		touch(515, 270);
		frames(1);
		assertSame(menu, state());
		verify(Gdx.app, never()).exit();

		touch(515, 135);
		frames(1);
		verify(Gdx.app).exit();

		touch(515, 220);
		frames(1);
		assertTrue(state() instanceof ScoreState);

		// The score screen replaced the menu, so a fresh menu on the same camera is set to test
		// the play band.
		game.gsm.set(new MenuState(game.gsm, menu.cam, ads));
		touch(515, 300);
		frames(1);
		assertTrue(state() instanceof PlayState);
	}

	@Test
	public void scoresShowBestOrZerosAndPlayBandStartsGame() {
		toMenu();
		touch(515, 210);
		frames(1);
		ScoreState scores = (ScoreState) state();
		scores.highScore = spy(scores.highScore);
		frames(1);
		// With no stored best the score screen draws 00:00; after one is stored, a touch at y 250
		// draws the new value and the screen stays the same.
		verify(scores.highScore).draw(any(), eq("00:00"), anyFloat(), anyFloat());

		prefs.putString("best", "01:15");
		touch(515, 250);
		frames(1);
		verify(scores.highScore).draw(any(), eq("01:15"), anyFloat(), anyFloat());
		assertSame(scores, state());

		touch(500, 140);
		frames(1);
		assertTrue(state() instanceof PlayState);
	}
}
