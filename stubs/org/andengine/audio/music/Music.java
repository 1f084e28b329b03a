/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.audio.music;

import android.os.SystemClock;

/**
 * A music track that plays nothing: it keeps whether it plays, its position in ms (advancing with
 * SystemClock while playing), looping and volume.
 */
public class Music {
	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1f;
	/** Position at the last start, pause or seek. */
	private int mPosition;
	/** SystemClock.uptimeMillis at the last start while playing. */
	private long mStartedAt;
	private boolean mReleased;

	Music(final MusicManager pMusicManager, final String pAssetPath) {
		this.mMusicManager = pMusicManager;
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	/** Starts playing from the current position. */
	public synchronized void play() {
		if (!this.mPlaying) {
			this.mPlaying = true;
			this.mStartedAt = SystemClock.uptimeMillis();
		}
	}

	public synchronized void pause() {
		if (this.mPlaying) {
			this.mPosition = this.getPosition();
			this.mPlaying = false;
		}
	}

	public synchronized void resume() {
		this.play();
	}

	/** Stops and goes back to the start. */
	public synchronized void stop() {
		this.mPlaying = false;
		this.mPosition = 0;
	}

	public synchronized void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
		this.mStartedAt = SystemClock.uptimeMillis();
	}

	public synchronized boolean isPlaying() {
		return this.mPlaying;
	}

	public synchronized int getPosition() {
		if (this.mPlaying) {
			return this.mPosition + (int) (SystemClock.uptimeMillis() - this.mStartedAt);
		}
		return this.mPosition;
	}

	public synchronized void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public synchronized boolean isLooping() {
		return this.mLooping;
	}

	public synchronized void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public synchronized float getVolume() {
		return this.mVolume;
	}

	/** Stops the music and drops it from its manager. */
	public synchronized void release() {
		this.mPlaying = false;
		this.mReleased = true;
		this.mMusicManager.remove(this);
	}

	public synchronized boolean isReleased() {
		return this.mReleased;
	}
}
