package com.example.cityskater.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.cityskater.Host;
import com.example.cityskater.manager.GameManager;

import org.andengine.entity.IEntity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The skater in level 1 (no hazards), once it runs: the gas button held and let go, the jump
 * button, one jump per press until the next contact.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCharacterTest {

	private final Host host = new Host();
	private MainCharacter skater;

	@Before
	public void startRunning() throws Exception {
		host.launch();
		host.waitMs(100);
		host.startLevel(1);
		// The skater waits 5 s after the level select.
		host.waitMs(5200);
		skater = GameManager.getInstance().getMainCharacter();
	}

	/** HUD children in order: level text, coin text, gas, jump, back, retry, coin icon. */
	private IEntity hud(int index) {
		return host.getActivity().getEngine().getCamera().getHUD().getChildByIndex(index);
	}

	/** Pixels run in 256 ms: 10 m/s is about 82, 21 m/s about 172 (32 px a metre). */
	private float run() {
		float x = skater.getX();
		host.waitMs(256);
		return skater.getX() - x;
	}

	/** The highest the skater gets above the given height within a second. */
	private float peakAbove(float ground) {
		float peak = 0;
		for (int i = 0; i < 60; i++) {
			host.waitMs(16);
			peak = Math.max(peak, skater.getY() - ground);
		}
		return peak;
	}

	@Test
	public void holdingGasSpeedsUpToAbout21AndLettingGoSlowsBackTo10() {
		IEntity gas = hud(2);
		assertEquals(82, run(), 10);
		host.down(host.screenX(gas.getX()), host.screenY(gas.getY()));
		host.waitMs(2000);
		assertEquals(172, run(), 10);
		host.up(host.screenX(gas.getX()), host.screenY(gas.getY()));
		host.waitMs(2000);
		assertEquals(82, run(), 10);
	}

	@Test
	public void jumpButtonJumpsOncePerPressUntilTheNextContact() {
		IEntity jump = hud(3);
		float ground = skater.getY();
		host.tapCamera(jump.getX(), jump.getY());
		host.waitMs(100);
		// In the air: this press must not jump again (it would reach about 140 px).
		host.tapCamera(jump.getX(), jump.getY());
		float peak = peakAbove(ground);
		assertTrue("peak " + peak, peak > 60 && peak < 120);

		// Landed: the next press jumps as high again.
		ground = skater.getY();
		host.tapCamera(jump.getX(), jump.getY());
		assertEquals(peak, peakAbove(ground), 8);
	}
}
