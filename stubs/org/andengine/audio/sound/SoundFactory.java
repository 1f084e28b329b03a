/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Makes sounds from asset files, prefixed with its own static base path. The asset is opened, so
 * a missing file throws an IOException.
 */
public class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	/** pAssetBasePath must be empty or end with "/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		final Sound sound = new Sound(path);
		pSoundManager.add(sound);
		return sound;
	}
}
