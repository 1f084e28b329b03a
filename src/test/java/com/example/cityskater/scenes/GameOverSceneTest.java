/*
 * Drives the game through a Host: each test launches to the menu, starts a level, and checks the
 * overlay that appears as the game scene's child scene once the run ends. Buttons are found by
 * index. Button 0 leads to level select, button 1 replays, and button 2, when present, starts the
 * next level. Stars are checked both as shown on the overlay and as stored under
 * PREF_LEVEL_STARS_<level>. The last test builds GameOverScene objects directly, so the
 * GameManager singleton's level id, completion flag and coin counts must be set before each
 * constructor call.
 */
package com.example.cityskater.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.example.cityskater.CitySkater;
import com.example.cityskater.Host;
import com.example.cityskater.manager.GameDataManager;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.manager.SoundManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game-over overlay: its buttons after a fail and after a win, the stars it stores, and when
 * it offers the next level.
 */
@RunWith(RobolectricTestRunner.class)
public class GameOverSceneTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own Host and its
	 * own launched activity.
	 */
	private final Host host = new Host();

	/**
	 * Every test starts after launch plus 100 ms, by which time the main menu is up, as
	 * MainMenuSceneTest asserts.
	 */
	@Before
	public void launchToMenu() throws Exception {
		host.launch();
		host.waitMs(100);
	}

	/**
	 * Reads a private field of the CitySkater activity by reflection to reach its managers.
	 * getDeclaredField sees only fields declared on CitySkater itself and throws
	 * NoSuchFieldException for a wrong name.
	 */
	private Object field(String name) throws Exception {
		Field field = CitySkater.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(host.getActivity());
	}

	/**
	 * Taps the camera at the entity's own getX and getY, so it only hits entities whose
	 * coordinates match the camera's.
	 */
	private void tap(IEntity entity) {
		host.tapCamera(entity.getX(), entity.getY());
	}

	/**
	 * Index 0 is the level label and index 1 the coin count, for example "Level : 2" and "0/13". A
	 * child that is not Text throws ClassCastException.
	 */
	private String hudText(int index) {
		return ((Text) host.getActivity().getEngine().getCamera().getHUD().getChildByIndex(index)).getText().toString();
	}

	/**
	 * Level 2 must end within 12000 ms without a win, seen here as an overlay with only two
	 * buttons, where a win would give three.
	 */
	@Test
	public void afterAFailReplayStartsTheLevelAgainAndMenuLeadsToLevelSelect() {
		host.startLevel(2);
		// The first game scene is kept so the test can show that replay builds a new one instead
		// of reusing it.
		Scene game = host.scene();
		host.waitForOverlay(12000);
		assertEquals("GameScene > GameOverScene", host.describe());
		ArrayList<ButtonSprite> buttons = Host.children(host.scene().getChildScene(), ButtonSprite.class);
		assertEquals(2, buttons.size());

		// Replay returns straight to a game scene, with no loading scene in between, and resets
		// the HUD to level 2 with none of its 13 coins.
		tap(buttons.get(1));
		assertEquals("GameScene", host.describe());
		assertNotSame(game, host.scene());
		assertEquals("Level : 2", hudText(0));
		assertEquals("0/13", hudText(1));
		assertTrue(host.getActivity().getEngine().getCamera().getHUD().isVisible());
		// After a game over the skater waits 2 s.
		float x = GameManager.getInstance().getMainCharacter().getX();
		// 1800 ms is still inside the 2 s wait, so x must not change by more than 0.01. At 2300 ms
		// in total, the skater must be over 50 px to the right.
		host.waitMs(1800);
		assertEquals(x, GameManager.getInstance().getMainCharacter().getX(), 0.01f);
		host.waitMs(500);
		assertTrue(GameManager.getInstance().getMainCharacter().getX() > x + 50);

		// The replayed level must end again. Button 0 then passes through LoadingScene, which has
		// given way to level select within 100 ms.
		host.waitForOverlay(12000);
		tap(Host.children(host.scene().getChildScene(), ButtonSprite.class).get(0));
		assertEquals("LoadingScene", host.describe());
		host.waitMs(100);
		assertEquals("LevelSelectScene", host.describe());
	}

	/**
	 * Level 1 has up to 25000 ms to end, and the test relies on that run being a win with every
	 * coin taken.
	 */
	@Test
	public void aWinShowsCompleteWithItsStarsAndNextStartsTheNextLevel() throws Exception {
		// The texture manager is read from the activity so its complete, fail and star regions can
		// be matched against what the overlay shows.
		NPOTTextureManager textures = (NPOTTextureManager) field("mTextureManager");
		host.startLevel(1);
		host.waitForOverlay(25000);
		Scene overlay = host.scene().getChildScene();
		assertEquals(1, Host.shown(overlay, textures.completeLblRegion));
		assertEquals(0, Host.shown(overlay, textures.failLblRegion));
		assertTrue(((SoundManager) field("mSoundManager")).levelCompleteSound.isPlaying());
		// 12 of 12 coins.
		assertEquals(3, Host.shown(overlay, textures.starRegion));
		// The -1 default means a missing key fails this check instead of passing as zero.
		assertEquals(3, host.preferences().getInt("PREF_LEVEL_STARS_1", -1));
		ArrayList<ButtonSprite> buttons = Host.children(overlay, ButtonSprite.class);
		// A win adds button 2, which goes through LoadingScene to level 2's game scene with its 13
		// coins.
		assertEquals(3, buttons.size());

		tap(buttons.get(2));
		assertEquals("LoadingScene", host.describe());
		host.waitMs(100);
		assertEquals("GameScene", host.describe());
		assertEquals("Level : 2", hudText(0));
		assertEquals("0/13", hudText(1));
	}

	/**
	 * Each constructor call stores stars for the current GameManager state. The key is reset to -1
	 * before each build to prove that the constructor wrote it.
	 */
	@Test
	public void starBandsAreStoredOnAWinAndNextIsOfferedOnlyAfterAWinBelowLevel24() throws Exception {
		host.startLevel(1);
		NPOTTextureManager textures = (NPOTTextureManager) field("mTextureManager");
		SoundManager sounds = (SoundManager) field("mSoundManager");
		GameDataManager data = (GameDataManager) field("gameDataManager");
		GameManager game = GameManager.getInstance();
		// taken, total, stars: 0 up to 10 %, 1 below 75 %, 2 below 90 %, 3 from 90 %; no coins: 0
		int[][] bands = { { 1, 10, 0 }, { 2, 10, 1 }, { 74, 100, 1 }, { 3, 4, 2 }, { 89, 100, 2 }, { 9, 10, 3 },
				{ 10, 10, 3 }, { 0, 0, 0 } };
		// Level 5 keeps these writes off the key of level 1, the level just started.
		game.setLevelId(5);
		game.setLevelComplete(true);
		// Boundary traces: 1 of 10 is exactly 10 % and gives 0 stars. 3 of 4 is 75 %, not below 75
		// but below 90, giving 2. 89 of 100 gives 2, and 9 of 10, exactly 90 %, gives 3.
		for (int[] band : bands) {
			game.setCoinCounter(band[0]);
			game.setTotalCoins(band[1]);
			host.preferences().edit().putInt("PREF_LEVEL_STARS_5", -1).commit();
			GameOverScene overlay = new GameOverScene(textures, sounds, data, host.getActivity());
			// The label "taken/total" names the failing row, for example "74/100".
			String what = band[0] + "/" + band[1];
			assertEquals(what, band[2], host.preferences().getInt("PREF_LEVEL_STARS_5", -1));
			assertEquals(what, band[2], Host.shown(overlay, textures.starRegion));
			// Every row here is a win on level 5, so the next button is present each time.
			assertEquals(what, 3, Host.children(overlay, ButtonSprite.class).size());
		}

		// With a full score, level 23 still offers next but level 24 does not, matching the 24
		// level buttons on level select.
		game.setCoinCounter(10);
		game.setTotalCoins(10);
		game.setLevelId(23);
		assertEquals(3, Host.children(new GameOverScene(textures, sounds, data, host.getActivity()), ButtonSprite.class).size());
		game.setLevelId(24);
		assertEquals(2, Host.children(new GameOverScene(textures, sounds, data, host.getActivity()), ButtonSprite.class).size());

		// A fail stores nothing and offers no next.
		game.setLevelId(5);
		// A fail with the key reset to -1 shows that the constructor leaves the key unwritten and
		// shows no stars.
		game.setLevelComplete(false);
		host.preferences().edit().putInt("PREF_LEVEL_STARS_5", -1).commit();
		GameOverScene failed = new GameOverScene(textures, sounds, data, host.getActivity());
		assertEquals(2, Host.children(failed, ButtonSprite.class).size());
		assertEquals(0, Host.shown(failed, textures.starRegion));
		assertEquals(-1, host.preferences().getInt("PREF_LEVEL_STARS_5", -1));
	}
}
