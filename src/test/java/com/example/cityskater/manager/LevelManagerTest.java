/*
 * Reads level files through LevelManager.loadLevel. The bundled level 1 is checked by child count,
 * order and a few children's fields. A hand-written file, served through replaced Resources, has a
 * second child that lacks a rotation; it must stop the load with an IllegalArgumentException that
 * names that attribute.
 */
package com.example.cityskater.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.example.cityskater.CitySkater;
import com.example.cityskater.Host;
import com.example.cityskater.parsing.Child;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A level file read into its children, and a child missing an attribute stopping the load.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelManagerTest {

	/**
	 * The rule gives each test an empty folder and deletes it afterwards, so the archive written
	 * in serveAsset does not outlive the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private CitySkater activity;

	@Before
	public void launch() throws Exception {
		activity = new Host().launch();
	}

	@Test
	public void levelFileBecomesItsChildrenInOrder() {
		// The indices below rely on the children coming back in file order: 18 of them, with the
		// terrain first, the skater fifth and a coin last.
		ArrayList<Child> children = new LevelManager(new Scene(), activity).loadLevel("game/levels/level1.xml");
		assertEquals(18, children.size());
		Child first = children.get(0);
		assertEquals(300, first.getX(), 0f);
		assertEquals(-60, first.getY(), 0f);
		assertEquals(0, first.getRotation(), 0f);
		assertEquals("terrain_1a", first.getType());
		Child skater = children.get(4);
		assertEquals("main_character", skater.getType());
		assertEquals(150, skater.getX(), 0f);
		assertEquals(240, skater.getY(), 0f);
		assertEquals("coin", children.get(17).getType());
	}

	/** Serves the given level file from the activity's assets, beside nothing else. */
	private void serveAsset(String path, String content) throws Exception {
		// newFile succeeds here because the folder is new for each test; a second call in the same
		// test would find level.apk already there and fail.
		File apk = folder.newFile("level.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/" + path));
			zip.write(content.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		// A fresh AssetManager is pointed at the archive and wrapped in Resources with the
		// activity's display metrics and configuration. It is then set into the activity's
		// mResources, so the activity's resources come from that archive alone.
		AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getAbsolutePath());
		Resources resources = new Resources(assets, activity.getResources().getDisplayMetrics(),
				activity.getResources().getConfiguration());
		Field field = ContextThemeWrapper.class.getDeclaredField("mResources");
		field.setAccessible(true);
		field.set(activity, resources);
	}

	@Test
	public void childWithoutRotationStopsTheLoad() throws Exception {
		serveAsset("game/levels/broken.xml",
				"<level><child x=\"1\" y=\"2\" rotation=\"0\" type=\"coin\"/><child x=\"3\" y=\"4\" type=\"coin\"/></level>");
		try {
			new LevelManager(new Scene(), activity).loadLevel("game/levels/broken.xml");
			fail("loaded");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("rotation"));
		}
	}
}
