/*
 * Drives levels 1 and 2 with the skater running and checks what its contacts lead to: the
 * game-over overlay with the fail label, the aero lift, and the barrel's roll and removal.
 * Reflection reaches the activity's texture manager and the current GameScene's physics world and
 * body manager, which build needs to construct level objects. placeAhead attaches such an object
 * in front of the skater. Between cases the run restarts through the overlay's second button or
 * the HUD's retry, and the test waits for the skater to start again.
 */
package com.example.cityskater.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.cityskater.CitySkater;
import com.example.cityskater.Host;
import com.example.cityskater.manager.BodyManager;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.manager.SoundManager;
import com.example.cityskater.objects.Aero;
import com.example.cityskater.objects.Barrel;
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
import com.example.cityskater.scenes.GameScene;

import java.lang.reflect.Field;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What contacts do: hazards end the run with the fall and the "failed" overlay, scenery does not,
 * the aero pickup, the barrel. Objects far into a level are placed, as GameScene builds them, a
 * little ahead of the running skater in level 1.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicsListenerTest {

	private final Host host = new Host();

	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		// The field is looked up on the given class, not on the owner's runtime class, so fields
		// declared on CitySkater or GameScene are found whatever subclass the owner is; the owner
		// must still be an instance of that class.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private NPOTTextureManager textures() throws Exception {
		return (NPOTTextureManager) field(host.getActivity(), CitySkater.class, "mTextureManager");
	}

	private PhysicsWorld world() throws Exception {
		// This works only while the current scene is a GameScene, or the reflective read fails. It
		// reads the current scene on each call, so objects built after a restart go into the new
		// scene's world.
		return (PhysicsWorld) field(host.scene(), GameScene.class, "mPhysicsWorld");
	}

	private BodyManager bodies() throws Exception {
		return (BodyManager) field(host.scene(), GameScene.class, "mBodyManager");
	}

	private MainCharacter skater() {
		return GameManager.getInstance().getMainCharacter();
	}

	private void launchRunning(int level) {
		try {
			host.launch();
		} catch (Exception e) {
			// launch declares Exception; wrapping it in AssertionError lets this method skip a
			// throws clause while a failed launch still fails the test.
			throw new AssertionError(e);
		}
		host.waitMs(100);
		host.startLevel(level);
		// 5200 ms covers the skater's five-second wait after the level select, with a little to
		// spare, so the skater is running when this returns.
		host.waitMs(5200);
	}

	/** The level object of the given type at the given place, as GameScene builds it. */
	private IEntity build(String type, float x, float y) throws Exception {
		NPOTTextureManager t = textures();
		VertexBufferObjectManager v = host.getActivity().getVertexBufferObjectManager();
		PhysicsWorld w = world();
		switch (type) {
		case "fire": return new Fire(x, y, 0, t.fireTileRegion, v, w);
		case "object_3": return new Object3(x, y, 0, "game/xml/object_3.xml", t.object3Region, v, w, bodies());
		case "object_4": return new Object4(x, y, 0, t.object4Region, v, w);
		case "object_5": return new Object5(x, y, 0, t.object5Region, v, w);
		case "object_9": return new Object9(x, y, 0, t.object9Region, v, w);
		case "object_9_small": return new Object9Small(x, y, 0, t.object9Region, v, w);
		case "object_11": return new Object11(x, y, 0, "game/xml/object_11.xml", t.object11Region, v, w, bodies());
		case "object_16": return new Object16(x, y, 0, t.object16Region, v, w);
		case "object_17": return new Object17(x, y, 0, t.object17Region, v, w);
		case "object_25": return new Object25(x, y, 0, t.object25Region, v, w);
		case "dummy": return new Dummy(x, y, t.dummyRegion, v, w);
		case "object_2": return new Object2(x, y, 0, t.object2Region, v, w);
		case "object_13": return new Object13(x, y, 0, t.object13Region, v, w);
		case "object_18": return new Object18(x, y, 0, t.object18Region, v, w);
		case "object_22": return new Object22(x, y, 0, "game/xml/object_22.xml", t.object22Region, v, w, bodies());
		case "barrel": return new Barrel(x, y, t.barrelRegion, v, w);
		// Every type not named above, "aero" included, falls through to Aero, the only kind in
		// this switch built without a physics world.
		default: return new Aero(x, y, t.aeroTileRegion, v);
		}
	}

	/** Places the object at the skater's height, the given distance ahead of it. */
	private IEntity placeAhead(String type, float distance) throws Exception {
		// The place is taken from the skater's position at the moment of the call, so the distance
		// is measured from wherever the run has reached.
		IEntity object = build(type, skater().getX() + distance, skater().getY() - 24);
		host.scene().attachChild(object);
		return object;
	}

	private void tapOverlayButton(int index) {
		Scene overlay = host.scene().getChildScene();
		int buttons = 0;
		for (int i = 0; i < overlay.getChildCount(); i++) {
			// The post-increment compares before it counts, so index 0 is the first ButtonSprite
			// and index 1 the second; with fewer buttons, nothing is tapped.
			if (overlay.getChildByIndex(i) instanceof ButtonSprite && buttons++ == index) {
				host.tapCamera(overlay.getChildByIndex(i).getX(), overlay.getChildByIndex(i).getY());
				return;
			}
		}
	}

	@Test
	public void runningIntoTheFireEndsTheRunWithTheFallAndTheFailedOverlay() throws Exception {
		launchRunning(2);
		SoundManager sounds = host.sounds();
		MainCharacter skater = skater();
		float ground = skater.getY();
		// Frames run for up to 6 s, until the skater has dropped 5 px below where it ran; that
		// moment is taken as the crash, and its x is checked against the fire's place near 1500.
		for (int t = 0; t < 6000 && skater.getY() > ground - 5; t += 16) {
			host.waitMs(16);
		}
		float cameraX = host.getActivity().getEngine().getCamera().getCenterX();
		assertEquals(1500, skater.getX(), 100);
		assertTrue(sounds.collideSkater.isPlaying());
		assertEquals("GameScene", host.describe());

		host.waitMs(500);
		assertEquals("GameScene", host.describe());
		// Half a second later the skater has fallen more than 100 px and has turned, while the
		// camera centre has not moved since the crash.
		assertTrue(skater.getY() < ground - 100);
		assertNotEquals(0, skater.getRotation(), 0.1f);
		assertEquals(cameraX, host.getActivity().getEngine().getCamera().getCenterX(), 0.01f);

		host.waitMs(300);
		// The overlay appears between 500 and 800 ms after the crash: it was absent at the earlier
		// check and is present now.
		assertEquals("GameScene > GameOverScene", host.describe());
		Scene overlay = host.scene().getChildScene();
		assertEquals(1, Host.shown(overlay, textures().failLblRegion));
		assertEquals(0, Host.shown(overlay, textures().completeLblRegion));
		assertTrue(sounds.levelFailSound.isPlaying());
		assertFalse(sounds.levelCompleteSound.isPlaying());
		assertFalse(host.getActivity().getEngine().getCamera().getHUD().isVisible());
	}

	@Test
	public void crashOnTheEndTrackStaysFailedWhenTheSkaterFallsOffIt() throws Exception {
		launchRunning(1);
		EndTrack end = Host.children(host.scene(), EndTrack.class).get(0);
		// Runs for at most 20 s, until the skater passes the end track's left edge, which is its
		// centre x less half its width.
		for (int t = 0; t < 20000 && skater().getX() < end.getX() - end.getWidth() * 0.5f; t += 16) {
			host.waitMs(16);
		}
		placeAhead("dummy", 60);
		// A dummy crash after the skater reaches the end track must still give the fail overlay
		// and leave the level not complete.
		host.waitMs(3000);
		assertEquals("GameScene > GameOverScene", host.describe());
		assertFalse(GameManager.getInstance().isLevelComplete());
		assertEquals(1, Host.shown(host.scene().getChildScene(), textures().failLblRegion));
		assertEquals(0, Host.shown(host.scene().getChildScene(), textures().completeLblRegion));
	}

	@Test
	public void everyHazardEndsTheRunAndSceneryDoesNot() throws Exception {
		launchRunning(1);
		String[] hazards = { "fire", "object_3", "object_4", "object_5", "object_9", "object_9_small", "object_11",
				"object_16", "object_17", "object_25", "dummy" };
		for (String hazard : hazards) {
			placeAhead(hazard, 200);
			host.waitForOverlay(2000);
			// The hazard's name is the assertion message, so a failure says which type did not end
			// the run.
			assertEquals(hazard, "GameScene > GameOverScene", host.describe());
			// Replay: the level again, the skater runs after 2 s.
			tapOverlayButton(1);
			assertEquals(hazard, "GameScene", host.describe());
			host.waitMs(2200);
		}
		for (String scenery : new String[] { "object_2", "object_13", "object_18", "object_22" }) {
			IEntity object = placeAhead(scenery, 200);
			host.waitMs(1500);
			assertEquals(scenery, "GameScene", host.describe());
			// Reaching within 25 px of the object's left edge shows the skater was not stopped
			// short of it.
			assertTrue(scenery, skater().getX() > object.getX() - object.getWidth() * 0.5f - 25);
			// HUD retry: the level again.
			IEntity retry = host.getActivity().getEngine().getCamera().getHUD().getChildByIndex(5);
			host.tapCamera(retry.getX(), retry.getY());
			host.waitMs(2200);
		}
	}

	@Test
	public void aeroSendsTheSkaterFlyingUpOnce() throws Exception {
		launchRunning(1);
		float ground = skater().getY();
		IEntity aero = placeAhead("aero", 150);
		host.waitMs(800);
		// The skater must be more than 400 px up within 800 ms of the aero being placed 150 px
		// ahead, and the aero itself is hidden once taken.
		assertTrue("height " + (skater().getY() - ground), skater().getY() > ground + 400);
		assertFalse(aero.isVisible());
		assertEquals("GameScene", host.describe());
	}

	@Test
	public void barrelRollsOnceReachedEndsTheRunOnTheSkaterAndIsRemovedByAnythingElse() throws Exception {
		launchRunning(1);
		Barrel barrel = (Barrel) placeAhead("barrel", 400);
		float barrelX = barrel.getX();
		host.waitMs(500);
		// The barrel stays where it was placed until the skater reaches it, so after 500 ms its x
		// is unchanged.
		assertEquals(barrelX, barrel.getX(), 0.01f);
		host.waitMs(1000);
		// Reached: it rolls ahead on the terrain and stays.
		assertTrue(barrel.getX() > barrelX + 100);
		assertTrue(barrel.isVisible());
		assertNull(host.scene().getChildScene());
		// With gas the skater catches it up: the run ends.
		IEntity gas = host.getActivity().getEngine().getCamera().getHUD().getChildByIndex(2);
		host.down(host.screenX(gas.getX()), host.screenY(gas.getY()));
		// Gas is held until the overlay shows, for up to 4 s, then let go so no touch stays down
		// into the replay.
		host.waitForOverlay(4000);
		host.up(host.screenX(gas.getX()), host.screenY(gas.getY()));
		assertEquals("GameScene > GameOverScene", host.describe());

		// Replay: a barrel rolling into a scenery box is removed, and the run goes on.
		tapOverlayButton(1);
		host.waitMs(2200);
		barrel = (Barrel) placeAhead("barrel", 150);
		// The box is 600 px ahead, 450 px beyond the barrel and in its path.
		IEntity box = placeAhead("object_2", 600);
		for (int t = 0; t < 2000 && barrel.isVisible(); t += 16) {
			host.waitMs(16);
		}
		assertFalse(barrel.isVisible());
		assertFalse(barrel.getBarrelBody().isActive());
		// The barrel is hidden, its body is out of the physics step and it is still short of the
		// box's x, so it was removed on reaching the box rather than rolling past it.
		assertTrue(barrel.getX() < box.getX());
		assertEquals("GameScene", host.describe());
	}
}
