/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture;

/**
 * Base of the textures: keeps the loaded state, how often it was loaded, and tells its
 * TextureManager when it goes on or off.
 */
public abstract class Texture implements ITexture {
	protected final TextureManager mTextureManager;
	protected final TextureOptions mTextureOptions;
	private boolean mLoadedToHardware;
	private int mLoadCount;

	public Texture(final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions;
	}

	public TextureOptions getTextureOptions() {
		return this.mTextureOptions;
	}

	@Override
	public synchronized boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}

	/** Number of times this texture went from unloaded to loaded. */
	public synchronized int getLoadCount() {
		return this.mLoadCount;
	}

	@Override
	public synchronized void load() {
		if (this.mLoadedToHardware) {
			return;
		}
		this.writeTextureToHardware();
		this.mLoadedToHardware = true;
		this.mLoadCount++;
		this.mTextureManager.onTextureLoaded(this);
	}

	@Override
	public synchronized void unload() {
		if (!this.mLoadedToHardware) {
			return;
		}
		this.mLoadedToHardware = false;
		this.mTextureManager.onTextureUnloaded(this);
	}

	/** Produces the pixels that a device would upload; called by load. */
	protected abstract void writeTextureToHardware();
}
