package com.example.cityskater;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.SoundManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Does the host's part for CitySkater under Robolectric, as Android would: launches the activity,
 * gives it touches in screen pixels, the back key, pause and resume, and lets time pass.
 */
public class Host {
	// ===========================================================
	// Constants
	// ===========================================================
	/** One engine frame; background tasks started in a frame finish before the next one. */
	private static final long STEP_MS = 16;

	// ===========================================================
	// Fields
	// ===========================================================
	/** AsyncTask work, held until time passes, so a run gives the same result every time. */
	private final ArrayList<Runnable> backgroundTasks = new ArrayList<Runnable>();
	private ActivityController<CitySkater> controller;
	private CitySkater activity;
	private long downTime;

	// ===========================================================
	// Methods
	// ===========================================================
	public CitySkater launch() throws Exception {
		// Each launch is a fresh process on a device (CitySkater.onDestroy exits), so the game's
		// shared state starts anew.
		Field instance = GameManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Constructor<GameManager> fresh = GameManager.class.getDeclaredConstructor();
		fresh.setAccessible(true);
		instance.set(null, fresh.newInstance());
		ShadowPausedAsyncTask.overrideExecutor(backgroundTasks::add);
		controller = Robolectric.buildActivity(CitySkater.class).setup();
		activity = controller.get();
		return activity;
	}

	public CitySkater getActivity() {
		return activity;
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	/**
	 * From the main menu: taps play, then the given level's button, and lets the loading finish.
	 * Returns with the game scene shown and the skater still waiting.
	 */
	public void startLevel(int level) {
		IEntity play = scene().getChildByIndex(2);
		tapCamera(play.getX(), play.getY());
		IEntity button = children(scene(), ButtonSprite.class).get(level - 1);
		tapCamera(button.getX(), button.getY());
		waitMs(50);
	}

	/** Lets time pass until a child scene (the game-over overlay) shows, at most the given ms. */
	public void waitForOverlay(long ms) {
		for (long passed = 0; passed < ms && scene().getChildScene() == null; passed += STEP_MS) {
			waitMs(STEP_MS);
		}
	}

	public static <T> ArrayList<T> children(IEntity parent, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				found.add(type.cast(parent.getChildByIndex(i)));
			}
		}
		return found;
	}

	/** How many of the scene's sprites show the given region. */
	public static int shown(Scene scene, ITextureRegion region) {
		int count = 0;
		for (Sprite sprite : children(scene, Sprite.class)) {
			ITextureRegion shown = sprite.getTextureRegion();
			if (shown.getTexture() == region.getTexture() && shown.getTextureX() == region.getTextureX()
					&& shown.getTextureY() == region.getTextureY()) {
				count++;
			}
		}
		return count;
	}

	/** The game's sounds, which the activity keeps to itself. */
	public SoundManager sounds() throws Exception {
		Field field = CitySkater.class.getDeclaredField("mSoundManager");
		field.setAccessible(true);
		return (SoundManager) field.get(activity);
	}

	public SharedPreferences preferences() {
		return activity.getPreferences(Context.MODE_PRIVATE);
	}

	/** A tap on the screen pixel that shows the given camera point (camera 1024 wide, y up). */
	public void tapCamera(float x, float y) {
		tap(screenX(x), screenY(y));
	}

	public float screenX(float cameraX) {
		return cameraX / Constants.CAMERA_WIDTH * activity.getWindow().getDecorView().getWidth();
	}

	public float screenY(float cameraY) {
		return (1 - cameraY / Constants.CAMERA_HEIGHT) * activity.getWindow().getDecorView().getHeight();
	}

	/** Moves the clock by the given milliseconds, frame by frame, finishing background tasks. */
	public void waitMs(long ms) {
		for (long passed = 0; passed < ms; passed += STEP_MS) {
			while (!backgroundTasks.isEmpty()) {
				backgroundTasks.remove(0).run();
			}
			ShadowLooper.idleMainLooper(Math.min(STEP_MS, ms - passed), TimeUnit.MILLISECONDS);
		}
	}

	public void down(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
		ShadowLooper.idleMainLooper();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	public void pause() {
		controller.pause();
	}

	public void resume() {
		controller.resume();
	}

	/** The current scene's class name, and its child scene's after " > " when one is set. */
	public String describe() {
		Scene scene = scene();
		String text = scene.getClass().getSimpleName();
		if (scene.getChildScene() != null) {
			text += " > " + scene.getChildScene().getClass().getSimpleName();
		}
		if (activity.isFinishing()) {
			text += " (activity finished)";
		}
		return text;
	}
}
