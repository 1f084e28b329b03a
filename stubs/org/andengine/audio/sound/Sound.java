/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.audio.sound;

/**
 * A short effect that plays nothing: play marks it playing, stop clears that.
 */
public class Sound {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public synchronized void play() {
		this.mPlaying = true;
	}

	public synchronized void stop() {
		this.mPlaying = false;
	}

	public synchronized boolean isPlaying() {
		return this.mPlaying;
	}

	public synchronized void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public synchronized boolean isLooping() {
		return this.mLooping;
	}
}
