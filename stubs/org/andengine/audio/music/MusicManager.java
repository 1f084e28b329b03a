/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the musics made by MusicFactory until they are released.
 */
public class MusicManager {
	private final List<Music> mMusics = new ArrayList<Music>();

	public MusicManager() {
	}

	public synchronized List<Music> getMusics() {
		return new ArrayList<Music>(this.mMusics);
	}

	synchronized void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	synchronized void remove(final Music pMusic) {
		this.mMusics.remove(pMusic);
	}
}
