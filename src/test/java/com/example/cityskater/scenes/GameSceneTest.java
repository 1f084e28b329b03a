/*
 * Plays levels starting from the main menu. Its child 2 opens level select, and the first level
 * button passes through LoadingScene to the game scene. GameManager then holds the parsed child
 * list, the terrain and object lists, and the skater. The tests check what the game scene builds
 * from each child type, the HUD and music at start, the skater's timed start and speed, and the
 * stars stored after running to the end. Because GameManager is a singleton shared with the
 * scenes, one test rewrites its child list and clears its lists before asking the activity to
 * build the game scene again.
 */
package com.example.cityskater.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.cityskater.Host;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.SoundManager;
import com.example.cityskater.objects.Aero;
import com.example.cityskater.objects.Barrel;
import com.example.cityskater.objects.BaseObject;
import com.example.cityskater.objects.Coin;
import com.example.cityskater.objects.Dummy;
import com.example.cityskater.objects.EndTrack;
import com.example.cityskater.objects.Fire;
import com.example.cityskater.objects.MainCharacter;
import com.example.cityskater.objects.Object11;
import com.example.cityskater.objects.Object13;
import com.example.cityskater.objects.Object16;
import com.example.cityskater.objects.Object17;
import com.example.cityskater.objects.Object18;
import com.example.cityskater.objects.Object2;
import com.example.cityskater.objects.Object22;
import com.example.cityskater.objects.Object25;
import com.example.cityskater.objects.Object3;
import com.example.cityskater.objects.Object4;
import com.example.cityskater.objects.Object5;
import com.example.cityskater.objects.Object9;
import com.example.cityskater.objects.Object9Small;
import com.example.cityskater.objects.Terrain;
import com.example.cityskater.parsing.Child;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A level from its button: loading, the game scene it builds, the skater's wait and run, and the
 * finish with its stars.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	private final Host host = new Host();

	@Before
	public void launchToMenu() throws Exception {
		host.launch();
		host.waitMs(100);
	}

	/**
	 * HUD child 0 is the level label and child 1 the taken/total coin count.
	 */
	private String hudText(int index) {
		return ((Text) host.getActivity().getEngine().getCamera().getHUD().getChildByIndex(index)).getText().toString();
	}

	/**
	 * Takes the first MainCharacter child of the current scene. If no skater was built, the list
	 * is empty and get(0) throws.
	 */
	private MainCharacter skater() {
		return Host.children(host.scene(), MainCharacter.class).get(0);
	}

	@Test
	public void levelButtonShowsLoadingThenTheLevelsGameScene() {
		// Menu child 2 opens level select, whose buttons are read right after the tap. The first
		// ButtonSprite there is level 1.
		host.tapCamera(host.scene().getChildByIndex(2).getX(), host.scene().getChildByIndex(2).getY());
		ButtonSprite first = Host.children(host.scene(), ButtonSprite.class).get(0);
		host.tapCamera(first.getX(), first.getY());
		// The loading scene appears at once with its "Loading ..." text and gives way to the game
		// scene within 50 ms.
		assertEquals("LoadingScene", host.describe());
		assertEquals("Loading ...", Host.children(host.scene(), Text.class).get(0).getText().toString());
		host.waitMs(50);
		assertEquals("GameScene", host.describe());
		// level1.xml: 3 terrains, start and end track, the skater, 12 coins
		ArrayList<Child> read = GameManager.getInstance().getChildList();
		// 3 + 2 + 1 + 12 gives the 18 children read, and the first one read is terrain_1a.
		assertEquals(18, read.size());
		assertEquals("terrain_1a", read.get(0).getType());
		assertEquals(3, Host.children(host.scene(), Terrain.class).size());
		assertEquals(12, Host.children(host.scene(), Coin.class).size());
		assertEquals(1, Host.children(host.scene(), EndTrack.class).size());
	}

	@Test
	public void gameShowsHudAndMusicAndTheSkaterWaitsFiveSecondsThenRunsRight() throws Exception {
		// The SoundManager is fetched before the level starts, and the same object is checked
		// afterwards.
		SoundManager sounds = host.sounds();
		host.startLevel(1);
		assertEquals("GameScene", host.describe());
		assertTrue(host.getActivity().getEngine().getCamera().getHUD().isVisible());
		assertEquals("Level : 1", hudText(0));
		assertEquals("0/12", hudText(1));
		assertTrue(sounds.gameMusic.isPlaying());
		assertFalse(sounds.mainMenuMusic.isPlaying());

		float startX = skater().getX();
		// The skater starts at x 300, give or take half a pixel.
		assertEquals(300, startX, 0.5f);
		// 4800 ms is still inside the five-second wait, so x may drift by at most 1 px. By 6000
		// ms, the skater must be more than 100 px ahead.
		host.waitMs(4800);
		assertEquals(startX, skater().getX(), 1f);
		host.waitMs(1200);
		float x = skater().getX();
		assertTrue("skater at " + x, x > startX + 100);
		// Over the next 1000 ms, 10 m/s at 32 px per metre gives 320 px, accepted anywhere from
		// 280 to 360.
		host.waitMs(1000);
		// about 10 m/s, 32 px a metre
		assertEquals(320, skater().getX() - x, 40);
	}

	/**
	 * One child of each of 24 types is placed at x 500, 1000, ... with y 200. The scene must place
	 * each at twice its x, while the child entries keep their own x.
	 */
	@Test
	public void everyChildTypeIsBuiltAtTwiceItsX() {
		host.startLevel(1);
		String[] types = { "terrain_1a", "terrain_2a_flip", "main_character", "end_track", "start_track", "coin",
				"fire", "object_2", "object_3", "object_4", "object_5", "object_9", "object_9_small", "object_11",
				"object_13", "object_16", "object_17", "object_18", "object_22", "object_22_flip", "object_25",
				"dummy", "barrel", "aero" };
		ArrayList<Child> level = new ArrayList<Child>();
		// Using i + 1 keeps the first x at 500 instead of 0, where a doubled position would look
		// the same as an unscaled one.
		for (int i = 0; i < types.length; i++) {
			Child child = new Child();
			child.setX(500 * (i + 1));
			child.setY(200);
			child.setType(types[i]);
			level.add(child);
		}
		GameManager.getInstance().setChildList(level);
		// Both lists are emptied so they can hold only what this rebuild adds, which the equality
		// checks below depend on.
		GameManager.getInstance().getTerrainList().clear();
		GameManager.getInstance().getObjectList().clear();
		// The game scene is requested again and is built from the list set just above.
		host.getActivity().setScene(Constants.GAME_SCENE);
		Scene scene = host.scene();

		// Twenty classes cover the 24 types. start_track has no class of its own, and two types
		// each map onto Terrain and Object22.
		Class<?>[] built = { Terrain.class, MainCharacter.class, EndTrack.class, Coin.class, Fire.class,
				Object2.class, Object3.class, Object4.class, Object5.class, Object9.class, Object9Small.class,
				Object11.class, Object13.class, Object16.class, Object17.class, Object18.class, Object25.class,
				Dummy.class, Barrel.class, Aero.class };
		for (Class<?> type : built) {
			assertFalse(type.getSimpleName(), Host.children(scene, type).isEmpty());
		}
		// terrain_1a and terrain_2a_flip both become Terrain. object_22 and object_22_flip both
		// become Object22, and the second, from the flip type, is flipped horizontally.
		assertEquals(2, Host.children(scene, Terrain.class).size());
		assertEquals(2, Host.children(scene, Object22.class).size());
		assertTrue(Host.children(scene, Object22.class).get(1).isFlippedHorizontal());
		// There is one scene child per type, in list order, so child i sits at 1000 * (i + 1). For
		// example, coin is sixth and sits at 6000.
		assertEquals(types.length, scene.getChildCount());
		for (int i = 0; i < types.length; i++) {
			assertEquals(types[i], 1000 * (i + 1), scene.getChildByIndex(i).getX(), 0.5f);
			assertEquals(500 * (i + 1), level.get(i).getX(), 0f);
		}
		// start track: a plain sprite
		assertEquals(Sprite.class, scene.getChildByIndex(4).getClass());
		// The manager's lists must equal the scene's Terrain and BaseObject children in order, and
		// its skater must be the scene's skater.
		assertEquals(Host.children(scene, Terrain.class), GameManager.getInstance().getTerrainList());
		assertEquals(Host.children(scene, BaseObject.class), GameManager.getInstance().getObjectList());
		assertEquals(skater(), GameManager.getInstance().getMainCharacter());
		// The single coin child gives "0/1" on the HUD.
		assertEquals("0/1", hudText(1));
	}

	@Test
	public void runToTheEndCompletesTheLevelAndItsStarsShowOnLevelSelect() {
		host.startLevel(1);
		// Polls every 500 ms, for at most 30000 ms, until the game scene has a child scene.
		long waited = 0;
		while (host.scene().getChildScene() == null && waited < 30000) {
			host.waitMs(500);
			waited += 500;
		}
		assertEquals("GameScene > GameOverScene", host.describe());
		assertTrue(GameManager.getInstance().isLevelComplete());
		int taken = GameManager.getInstance().getCoinCounter();
		// The share is banded as on the overlay. For example, 10 of 12 coins is about 83.3 %,
		// below 90, which gives 2 stars. At least one star is required.
		float share = taken * 100f / 12;
		int stars = share <= 10 ? 0 : share < 75 ? 1 : share < 90 ? 2 : 3;
		assertTrue(taken + " coins taken", stars > 0);
		assertEquals(stars, host.preferences().getInt("PREF_LEVEL_STARS_1", -1));
		// Level 2's key must read 0 rather than the -1 default, even though level 2 was never
		// played.
		assertEquals(0, host.preferences().getInt("PREF_LEVEL_STARS_2", -1));

		// Overlay button 0 leads through LoadingScene to level select.
		ButtonSprite menu = Host.children(host.scene().getChildScene(), ButtonSprite.class).get(0);
		host.tapCamera(menu.getX(), menu.getY());
		assertEquals("LoadingScene", host.describe());
		host.waitMs(50);
		assertEquals("LevelSelectScene", host.describe());
		ButtonSprite first = Host.children(host.scene(), ButtonSprite.class).get(0);
		String tiles = "";
		// Star tiles are read in child order: 0 for an earned star, 1 for an empty one.
		for (AnimatedSprite star : Host.children(first, AnimatedSprite.class)) {
			tiles += star.getCurrentTileIndex();
		}
		// For 2 stars, "000".substring(0, 2) plus "111".substring(2) gives "001".
		assertEquals("000".substring(0, stars) + "111".substring(stars), tiles);
	}
}
