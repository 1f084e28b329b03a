/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/**
 * Makes musics from asset files, prefixed with its own static base path. The asset is opened, so
 * a missing file throws an IOException.
 */
public class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	/** pAssetBasePath must be empty or end with "/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		final Music music = new Music(pMusicManager, path);
		pMusicManager.add(music);
		return music;
	}
}
