/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads and unloads fonts and keeps the set of loaded ones.
 */
public class FontManager {
	private final Set<Font> mFontsLoaded = new HashSet<Font>();

	public FontManager() {
	}

	public void loadFont(final Font pFont) {
		pFont.load();
	}

	public void unloadFont(final Font pFont) {
		pFont.unload();
	}

	public synchronized boolean isFontLoaded(final Font pFont) {
		return this.mFontsLoaded.contains(pFont);
	}

	synchronized void onFontLoaded(final Font pFont) {
		this.mFontsLoaded.add(pFont);
	}

	synchronized void onFontUnloaded(final Font pFont) {
		this.mFontsLoaded.remove(pFont);
	}
}
