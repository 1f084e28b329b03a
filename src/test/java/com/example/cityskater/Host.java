package com.example.cityskater;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.scene.Scene;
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
	public CitySkater launch() {
		ShadowPausedAsyncTask.overrideExecutor(backgroundTasks::add);
		controller = Robolectric.buildActivity(CitySkater.class).setup();
		activity = controller.get();
		return activity;
	}

	public CitySkater getActivity() {
		return activity;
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
		Scene scene = activity.getEngine().getScene();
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
