/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.engine.options;

/**
 * Render settings; kept only, nothing is rendered.
 */
public class RenderOptions {
	private boolean mDithering;

	public boolean isDithering() {
		return this.mDithering;
	}

	public RenderOptions setDithering(final boolean pDithering) {
		this.mDithering = pDithering;
		return this;
	}
}
