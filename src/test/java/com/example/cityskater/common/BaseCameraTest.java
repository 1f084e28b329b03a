/*
 * Launches the game, takes its BaseCamera and moves that camera by hand over levels 3 and 2 to
 * check culling. checkCulling walks GameManager's terrain and object lists, requires each part's
 * enable flag, sprite visibility and body activity to match what the camera sees, and returns how
 * many parts are in view. The fire test finds the Fire among the scene's children and checks its
 * visibility and body directly.
 */
package com.example.cityskater.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.example.cityskater.Host;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.objects.BaseObject;
import com.example.cityskater.objects.Fire;
import com.example.cityskater.objects.Terrain;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Culling: the camera turns terrain and objects on in view and off out of view; fire does the same
 * for itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCameraTest {

	private final Host host = new Host();
	private BaseCamera camera;

	@Before
	public void launchToMenu() throws Exception {
		host.launch();
		host.waitMs(100);
		// The engine's camera must be a BaseCamera, or this cast fails; its isEntityVisible is the
		// measure that every assertion compares against.
		camera = (BaseCamera) host.getActivity().getEngine().getCamera();
	}

	private Body body(Object entity, String name) throws Exception {
		// getDeclaredField looks only at the entity's own runtime class, so each terrain and
		// object class must declare the named body field itself, or NoSuchFieldException ends the
		// test.
		Field field = entity.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (Body) field.get(entity);
	}

	/** Counts the parts in view; each must be on exactly when in view. */
	private int checkCulling() throws Exception {
		int inView = 0;
		for (Terrain terrain : GameManager.getInstance().getTerrainList()) {
			boolean visible = camera.isEntityVisible(terrain);
			inView += visible ? 1 : 0;
			assertEquals(visible, terrain.isEnable());
			assertEquals(visible, terrain.isVisible());
			assertEquals(visible, body(terrain, "terrainBody").isActive());
		}
		for (BaseObject object : GameManager.getInstance().getObjectList()) {
			boolean visible = camera.isEntityVisible(object);
			inView += visible ? 1 : 0;
			assertEquals(visible, object.isEnable());
			assertEquals(visible, object.isVisible());
			assertEquals(visible, body(object, "objectBody").isActive());
		}
		return inView;
	}

	@Test
	public void terrainAndObjectsAreOnOnlyWhileInView() throws Exception {
		// level 3: terrains at 600, 2020, 3440 and 5440; object_2 at 1500, object_3 at 2550
		host.startLevel(3);
		host.waitMs(50);
		assertEquals(4, GameManager.getInstance().getTerrainList().size());
		assertEquals(2, GameManager.getInstance().getObjectList().size());
		assertEquals(1, checkCulling());

		// With no chase entity, the camera stops following the skater, so the centre set by hand
		// stays put across the frames that follow.
		camera.setChaseEntity(null);
		camera.setCenterDirect(2300, 300);
		// About three 16 ms frames run before the count is taken, so the parts can be switched for
		// the new view.
		host.waitMs(50);
		assertEquals(3, checkCulling());

		camera.setCenterDirect(5440, 300);
		host.waitMs(50);
		assertEquals(1, checkCulling());
	}

	@Test
	public void fireTurnsItselfOnInViewAndOffOutOfView() throws Exception {
		// level 2: a fire at x 1500, out of the first view
		host.startLevel(2);
		host.waitMs(50);
		Fire fire = null;
		for (int i = 0; i < host.scene().getChildCount(); i++) {
			if (host.scene().getChildByIndex(i) instanceof Fire) {
				fire = (Fire) host.scene().getChildByIndex(i);
			}
		}
		// The fire starts out of view, so turning it on later is a real change and not the state
		// it began in.
		assertFalse(camera.isEntityVisible(fire));

		camera.setChaseEntity(null);
		camera.setCenterDirect(fire.getX(), fire.getY());
		host.waitMs(50);
		assertTrue(fire.isVisible());
		assertTrue(fire.getFireBody().isActive());

		camera.setCenterDirect(fire.getX() + 2000, fire.getY());
		host.waitMs(50);
		// 2000 px to the right of the fire is well past a view 1024 wide, so the fire must count
		// as culled and its body must stop taking part.
		assertTrue(fire.isCulled(camera));
		assertFalse(fire.getFireBody().isActive());

		// back over it: on again
		camera.setCenterDirect(fire.getX(), fire.getY());
		host.waitMs(50);
		assertTrue(fire.isVisible());
		assertTrue(fire.getFireBody().isActive());
	}
}
