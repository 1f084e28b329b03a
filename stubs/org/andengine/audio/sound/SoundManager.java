/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the sounds made by SoundFactory.
 */
public class SoundManager {
	private final List<Sound> mSounds = new ArrayList<Sound>();

	public SoundManager() {
	}

	public synchronized List<Sound> getSounds() {
		return new ArrayList<Sound>(this.mSounds);
	}

	synchronized void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}
}
