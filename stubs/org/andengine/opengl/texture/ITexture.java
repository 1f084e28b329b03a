/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture;

/**
 * A texture that can be moved on and off the (absent) GPU.
 */
public interface ITexture {
	public int getWidth();
	public int getHeight();

	public boolean isLoadedToHardware();
	/** Loads the texture; loading a loaded texture leaves it loaded. */
	public void load();
	/** Unloads the texture; unloading an unloaded texture does nothing. */
	public void unload();
}
