/*
 * Launches to the main menu, checking on the way that the first scene is the splash scene and that
 * the menu is up 100 ms later. Menu children are found by index: 0 is the title, 1 the skater and
 * 3 the sound tile. The tests cover the menu music, the title and skater animations over time, the
 * sound tile switching GameManager's sound flag together with the menu music, pause and resume
 * with sound on and off, and the back key.
 */
package com.example.cityskater.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.cityskater.Host;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.SoundManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Launch up to the main menu, the menu's animations, its sound tile, and pause and resume there.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuSceneTest {

	private final Host host = new Host();
	/**
	 * Fetched once in setup, after the menu is shown, and used by each test's assertions.
	 */
	private SoundManager sounds;

	@Before
	public void launchToMenu() throws Exception {
		host.launch();
		assertEquals("SplashScene", host.describe());
		host.waitMs(100);
		sounds = host.sounds();
	}

	@Test
	public void launchEndsOnMainMenuWithMenuMusic() {
		assertEquals("MainMenuScene", host.describe());
		assertTrue(sounds.mainMenuMusic.isPlaying());
		assertFalse(sounds.gameMusic.isPlaying());
		assertTrue(GameManager.getInstance().isEnableSound());
	}

	@Test
	public void titleSlidesInAndSkaterDropsThenBobs() {
		IEntity menu = host.getActivity().getEngine().getScene();
		IEntity title = menu.getChildByIndex(0);
		IEntity skater = menu.getChildByIndex(1);
		// By 1100 ms the title has stopped at 30 % of the camera width, and the skater is within
		// 30 px of mid-height. At 1750 ms it is 50 px above that point, and at 2500 ms it is back,
		// each time within 10 px.
		host.waitMs(1100);
		assertEquals(Constants.CAMERA_WIDTH * 0.3f, title.getX(), 0.01f);
		float rest = Constants.CAMERA_HEIGHT * 0.5f;
		assertEquals(rest, skater.getY(), 30f);
		host.waitMs(650);
		assertEquals(rest - 50, skater.getY(), 10f);
		host.waitMs(750);
		assertEquals(rest, skater.getY(), 10f);
	}

	@Test
	public void soundTileTurnsMusicOffThenOnFromTheStart() {
		AnimatedSprite tile = (AnimatedSprite) host.getActivity().getEngine().getScene().getChildByIndex(3);
		// The 2000 ms wait gives the music a nonzero position. Turning sound off shows tile 0 and
		// pauses the music at that position. Turning it on again shows tile 1 and restarts the
		// music from 0.
		host.waitMs(2000);
		host.tapCamera(tile.getX(), tile.getY());
		assertEquals(0, tile.getCurrentTileIndex());
		assertFalse(GameManager.getInstance().isEnableSound());
		assertFalse(sounds.mainMenuMusic.isPlaying());
		assertTrue(sounds.mainMenuMusic.getPosition() > 0);

		host.tapCamera(tile.getX(), tile.getY());
		assertEquals(1, tile.getCurrentTileIndex());
		assertTrue(GameManager.getInstance().isEnableSound());
		assertTrue(sounds.mainMenuMusic.isPlaying());
		assertEquals(0, sounds.mainMenuMusic.getPosition());
	}

	@Test
	public void pauseAndResumeStopAndRestartTheMenuMusic() {
		host.pause();
		assertFalse(sounds.mainMenuMusic.isPlaying());
		host.resume();
		assertTrue(sounds.mainMenuMusic.isPlaying());
		assertFalse(sounds.gameMusic.isPlaying());
	}

	@Test
	public void pauseAndResumeLeaveMusicOffWhileSoundIsOff() {
		AnimatedSprite tile = (AnimatedSprite) host.getActivity().getEngine().getScene().getChildByIndex(3);
		// One tap turns sound off, so resume must leave the menu music stopped.
		host.tapCamera(tile.getX(), tile.getY());
		host.pause();
		host.resume();
		assertFalse(sounds.mainMenuMusic.isPlaying());
	}

	@Test
	public void backKeyOnMenuFinishesTheActivity() {
		// Back on the menu finishes the activity.
		host.back();
		assertTrue(host.getActivity().isFinishing());
	}
}
