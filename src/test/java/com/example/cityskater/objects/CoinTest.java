package com.example.cityskater.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.cityskater.Host;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.SoundManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Coins in level 2 (13 coins, the first three on the skater's way): counted once, the HUD text,
 * the coin sound, the pooled coin flying to the HUD and back to the pool.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinTest {

	private final Host host = new Host();

	private void waitForText(Text text, String wanted) {
		for (int i = 0; i < 600 && !wanted.equals(text.getText().toString()); i++) {
			host.waitMs(16);
		}
		assertEquals(wanted, text.getText().toString());
	}

	@Test
	public void runningThroughCoinsCountsEachOnceAndFliesAPooledCoinToTheHud() throws Exception {
		host.launch();
		host.waitMs(100);
		SoundManager sounds = host.sounds();
		host.startLevel(2);
		IEntity hud = host.getActivity().getEngine().getCamera().getHUD();
		Text coins = (Text) hud.getChildByIndex(1);
		assertEquals("0/13", coins.getText().toString());
		Coin first = null;
		for (int i = 0; i < host.scene().getChildCount(); i++) {
			IEntity child = host.scene().getChildByIndex(i);
			if (child instanceof Coin && (first == null || child.getX() < first.getX())) {
				first = (Coin) child;
			}
		}
		int hudChildren = hud.getChildCount();
		assertFalse(sounds.coinSound.isPlaying());

		waitForText(coins, "1/13");
		assertFalse(first.isVisible());
		assertTrue(sounds.coinSound.isPlaying());
		assertEquals(hudChildren + 1, hud.getChildCount());
		MovingCoin flying = (MovingCoin) hud.getChildByIndex(hudChildren);
		assertTrue(flying.isVisible());

		// The skater still overlaps the coin for a while: it stays counted once.
		host.waitMs(150);
		assertEquals("1/13", coins.getText().toString());
		// After the half-second flight the coin sits at the HUD's top and is back in the pool.
		host.waitMs(450);
		assertEquals(Constants.CAMERA_HEIGHT - flying.getHeight(), flying.getY(), 1);
		assertFalse(flying.isVisible());

		// The next coin reuses it.
		waitForText(coins, "2/13");
		assertEquals(hudChildren + 1, hud.getChildCount());
		assertSame(flying, hud.getChildByIndex(hudChildren));
		assertTrue(flying.isVisible());
	}
}
