/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads and unloads textures and keeps the set of loaded ones.
 */
public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public TextureManager() {
	}

	public void loadTexture(final ITexture pTexture) {
		pTexture.load();
	}

	public void unloadTexture(final ITexture pTexture) {
		pTexture.unload();
	}

	public synchronized boolean isTextureLoaded(final ITexture pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}

	public synchronized int getLoadedTextureCount() {
		return this.mTexturesLoaded.size();
	}

	synchronized void onTextureLoaded(final ITexture pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}

	synchronized void onTextureUnloaded(final ITexture pTexture) {
		this.mTexturesLoaded.remove(pTexture);
	}
}
