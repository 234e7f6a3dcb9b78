/*
 * Drives whole runs through touches and frames: walking toward touches, pausing with the top-right
 * icon, dying on a ball, saving current and best times, showing them on the replay screen and
 * restarting. Time is moved by pushing timeStart and startPause back, and spies on the fonts check
 * the strings drawn.
 */
package com.bellevel.stickman.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.bellevel.stickman.Player;

public class PlayStateTest extends GameTest {

	@Test
	public void stickmanWalksToTouchAndTimeShows() {
		PlayState play = startPlay();
		verify(music).play();
		Player stickman = play.stickPlayer;

		touch(800, 300);
		frames(120);
		// The walk ends with the right edge at the touched x; the touch at y 580 after it leaves
		// the stickman where he is.
		assertEquals(800, stickman.getPosition().x + stickman.getSize(), 0.01f);

		touch(100, 580);
		frames(30);
		assertEquals(800, stickman.getPosition().x + stickman.getSize(), 0.01f);

		touch(790, 300);
		frames(10);
		// A touch left of the right edge walks left until the left edge reaches it.
		assertEquals(790, stickman.getPosition().x, 0.01f);

		release();
		play.score = spy(play.score);
		play.timeStart -= 75000;
		frames(1);
		verify(play.score).draw(any(), eq("01:15"), anyFloat(), anyFloat());
	}

	@Test
	public void iconTapPausesAndResumesWithoutCountingThePause() {
		PlayState play = startPlay();
		touch(1000, 580);
		frames(1);
		// The icon acts when released, so the game is paused only after the frame that follows the
		// release.
		assertFalse(PlayState.PAUSED);
		release();
		frames(1);
		assertTrue(PlayState.PAUSED);
		verify(music).pause();

		touch(800, 300);
		frames(30);
		release();
		frames(1);
		assertTrue(PlayState.PAUSED);
		// 487 is the starting x, so touches during the pause did not move the stickman.
		assertEquals(487, play.stickPlayer.getPosition().x, 0.01f);

		// ten seconds played, then thirty paused
		play.timeStart -= 40000;
		// The clock goes back 40 s and the pause start 30 s, so 00:10 must show once play resumes.
		play.startPause -= 30000;
		touch(1000, 580);
		frames(1);
		release();
		frames(1);
		assertFalse(PlayState.PAUSED);
		verify(music, times(2)).play();
		assertEquals("00:10", play.scorePlayer);
	}

	@Test
	public void ballHitEndsRunThenPlayAgainShowsTimesAndRestarts() {
		PlayState play = startPlay();
		int textures = Texture.getNumManagedTextures();
		for (int i = 0; i < 300 && !play.gameOver; i++)
			frames(1);
		assertTrue(play.gameOver);
		verify(play.dieSound).play(0.3f);
		verify(music).stop();

		// For 150 frames after death the screen stays the same; the touch then leads to PlayAgain
		// within 30 frames.
		frames(150);
		assertSame(play, state());
		touch(512, 300);
		frames(30);
		verify(play.paperSound).play();
		PlayAgain again = (PlayAgain) state();
		verify(ads).ShowInterstitialAds();
		assertEquals(play.scorePlayer, prefs.getString("current"));
		assertEquals(play.scorePlayer, prefs.getString("best"));

		again.currentScore = spy(again.currentScore);
		frames(1);
		verify(again.currentScore, times(2)).draw(any(), eq(play.scorePlayer), anyFloat(), anyFloat());

		assertSame(again, state());

		release();
		touch(100, 100);
		frames(1);
		assertTrue(state() instanceof PlayState);
		frames(1);
		// One frame after the restart the replaced screens are disposed, so the managed texture
		// count is back to its value at the start of the run.
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void bestIsReplacedOnlyByAStrictlyLongerRun() {
		prefs.putLong("bestLong", 5000);
		prefs.putString("best", "00:05");
		PlayState play = startPlay();
		play.gameOver = true;
		// Equal length keeps the old best, and one ms longer replaces it.
		play.scorePlayerLong = 5000;
		play.scorePlayer = "equal";
		frames(1);
		assertEquals("equal", prefs.getString("current"));
		assertEquals("00:05", prefs.getString("best"));

		play.scorePlayerLong = 5001;
		play.scorePlayer = "longer";
		frames(1);
		assertEquals("longer", prefs.getString("best"));
	}

	@Test
	public void timeIsFormattedAsMinutesAndSeconds() {
		PlayState play = startPlay();
		assertEquals("01:15", play.getTimePassed(75500));
		assertEquals("00:59", play.getTimePassed(59999));
	}
}
