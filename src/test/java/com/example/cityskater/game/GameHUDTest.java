package com.example.cityskater.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import com.example.cityskater.Host;
import com.example.cityskater.manager.GameManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The HUD's back and retry buttons, and the Android back key in the game and on the game-over
 * overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHUDTest {

	private final Host host = new Host();

	@Before
	public void launchToMenu() throws Exception {
		host.launch();
		host.waitMs(100);
	}

	/** HUD children in order: level text, coin text, gas, jump, back, retry, coin icon. */
	private IEntity hud(int index) {
		return host.getActivity().getEngine().getCamera().getHUD().getChildByIndex(index);
	}

	private void tap(IEntity entity) {
		host.tapCamera(entity.getX(), entity.getY());
	}

	@Test
	public void retryStartsTheLevelAgainAndBackLeadsToLevelSelect() {
		host.startLevel(1);
		Scene game = host.scene();
		host.waitMs(6000);
		float startX = 300;
		assertNotEquals(startX, GameManager.getInstance().getMainCharacter().getX(), 50);
		assertNotEquals("0/12", ((Text) hud(1)).getText().toString());

		tap(hud(5));
		assertEquals("GameScene", host.describe());
		assertNotSame(game, host.scene());
		assertEquals("0/12", ((Text) hud(1)).getText().toString());
		assertEquals(startX, GameManager.getInstance().getMainCharacter().getX(), 0.01f);

		tap(hud(4));
		assertEquals("LoadingScene", host.describe());
		host.waitMs(100);
		assertEquals("LevelSelectScene", host.describe());
	}

	@Test
	public void backKeyInTheGameAndOnTheOverlayLeadsToLevelSelect() {
		host.startLevel(2);
		host.back();
		assertEquals("LoadingScene", host.describe());
		host.waitMs(100);
		assertEquals("LevelSelectScene", host.describe());

		// Level 2 again, from the level select, into its fire.
		int buttons = 0;
		for (int i = 0; i < host.scene().getChildCount(); i++) {
			if (host.scene().getChildByIndex(i) instanceof ButtonSprite && ++buttons == 2) {
				tap(host.scene().getChildByIndex(i));
				break;
			}
		}
		host.waitMs(100);
		assertEquals("GameScene", host.describe());
		for (int t = 0; t < 12000 && host.scene().getChildScene() == null; t += 16) {
			host.waitMs(16);
		}
		assertEquals("GameScene > GameOverScene", host.describe());
		// The HUD is hidden under the overlay: its retry does nothing.
		tap(hud(5));
		assertEquals("GameScene > GameOverScene", host.describe());

		host.back();
		assertEquals("LoadingScene", host.describe());
		host.waitMs(100);
		assertEquals("LevelSelectScene", host.describe());
	}
}
