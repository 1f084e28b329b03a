/*
 * Opens level select from the main menu and checks its 24 level buttons. Each is labelled with its
 * number and carries three star tiles that follow the PREF_LEVEL_STARS_<level> values in the
 * host's preferences. Values written before play is tapped are the ones the buttons show. It also
 * checks that the back key there returns to the menu and which music resumes after a pause in a
 * level.
 */
package com.example.cityskater.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.cityskater.Host;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.SoundManager;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Play on the menu, the level select with its stars, the back key there, and which track resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectSceneTest {

	private final Host host = new Host();

	@Before
	public void launchToMenu() throws Exception {
		host.launch();
		host.waitMs(100);
	}

	private void tapPlay() {
		// Menu child 2 is the play entry. The 100 ms wait lets level select become current before
		// the caller looks.
		IEntity play = host.getActivity().getEngine().getScene().getChildByIndex(2);
		host.tapCamera(play.getX(), play.getY());
		host.waitMs(100);
	}

	/** The tile of each of a button's three stars: 0 earned, 1 empty. */
	private String stars(ButtonSprite button) {
		// Only AnimatedSprite children count, so the number label at index 0 is skipped and the
		// result holds just the star tiles in child order.
		String tiles = "";
		for (int i = 0; i < button.getChildCount(); i++) {
			if (button.getChildByIndex(i) instanceof AnimatedSprite) {
				tiles += ((AnimatedSprite) button.getChildByIndex(i)).getCurrentTileIndex();
			}
		}
		return tiles;
	}

	@Test
	public void playShowsTwentyFourLevelsWithNoStarsOnFirstRun() {
		tapPlay();
		assertEquals("LevelSelectScene", host.describe());
		ArrayList<ButtonSprite> buttons = Host.children(host.scene(), ButtonSprite.class);
		assertEquals(24, buttons.size());
		for (int level = 1; level <= 24; level++) {
			ButtonSprite button = buttons.get(level - 1);
			assertEquals(String.valueOf(level), ((Text) button.getChildByIndex(0)).getText().toString());
			assertEquals("111", stars(button));
			// Every key reads 0, not the -1 default, once level select is shown on a first run.
			assertEquals(0, host.preferences().getInt("PREF_LEVEL_STARS_" + level, -1));
		}
	}

	@Test
	public void starsFollowTheStoredValues() {
		// Stored counts fill tiles from the left: 3 gives "000", 1 gives "011", and 2 on level 24
		// gives "001". Level 3 has nothing stored and stays "111".
		host.preferences().edit().putInt("PREF_LEVEL_STARS_1", 3).putInt("PREF_LEVEL_STARS_2", 1)
				.putInt("PREF_LEVEL_STARS_24", 2).commit();
		tapPlay();
		ArrayList<ButtonSprite> buttons = Host.children(host.scene(), ButtonSprite.class);
		assertEquals("000", stars(buttons.get(0)));
		assertEquals("011", stars(buttons.get(1)));
		assertEquals("111", stars(buttons.get(2)));
		assertEquals("001", stars(buttons.get(23)));
	}

	@Test
	public void backKeyReturnsToTheMenu() {
		tapPlay();
		// Back on level select returns to the main menu and, unlike back on the menu itself,
		// leaves the activity running.
		host.back();
		assertEquals("MainMenuScene", host.describe());
		assertFalse(host.getActivity().isFinishing());
	}

	@Test
	public void resumeInTheGamePlaysTheGameTrack() throws Exception {
		SoundManager sounds = host.sounds();
		tapPlay();
		ButtonSprite first = Host.children(host.scene(), ButtonSprite.class).get(0);
		host.tapCamera(first.getX(), first.getY());
		assertEquals("LoadingScene", host.describe());
		host.waitMs(100);
		assertEquals("GameScene", host.describe());
		assertTrue(sounds.gameMusic.isPlaying());
		// The menu-music flag is off while in a level.
		assertFalse(GameManager.getInstance().isPlayMenuMusic());

		// Pause stops both tracks, and resume must restart the game track only.
		host.pause();
		assertFalse(sounds.gameMusic.isPlaying());
		assertFalse(sounds.mainMenuMusic.isPlaying());
		host.resume();
		assertTrue(sounds.gameMusic.isPlaying());
		assertFalse(sounds.mainMenuMusic.isPlaying());
	}
}
