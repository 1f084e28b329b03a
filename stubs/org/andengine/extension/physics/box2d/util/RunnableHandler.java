/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.extension.physics.box2d.util;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Queue of Runnables posted from any thread; each update runs the queued ones once and clears them.
 */
public class RunnableHandler implements IUpdateHandler {
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final ArrayList<Runnable> mRunning = new ArrayList<Runnable>();

	/** Queues a Runnable for the next update. */
	public void postRunnable(final Runnable pRunnable) {
		synchronized (this.mRunnables) {
			this.mRunnables.add(pRunnable);
		}
	}

	/** Runs and clears what was queued before this call (Runnables queued while running wait for the next update). */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		synchronized (this.mRunnables) {
			this.mRunning.addAll(this.mRunnables);
			this.mRunnables.clear();
		}
		try {
			for (int i = 0; i < this.mRunning.size(); i++) {
				this.mRunning.get(i).run();
			}
		} finally {
			this.mRunning.clear();
		}
	}

	/** Drops the queued Runnables. */
	@Override
	public void reset() {
		synchronized (this.mRunnables) {
			this.mRunnables.clear();
		}
	}
}
