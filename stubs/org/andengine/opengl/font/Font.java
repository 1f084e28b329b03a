/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/**
 * A typeface at a size and colour, drawn into its texture. Loading it loads its texture.
 */
public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;
	private boolean mLoaded;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mAntiAlias = pAntiAlias;
		this.mColor = pColor;
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public Typeface getTypeface() {
		return this.mTypeface;
	}

	public float getSize() {
		return this.mSize;
	}

	public int getColor() {
		return this.mColor;
	}

	public synchronized boolean isLoaded() {
		return this.mLoaded;
	}

	public synchronized void load() {
		this.mTexture.load();
		if (!this.mLoaded) {
			this.mLoaded = true;
			this.mFontManager.onFontLoaded(this);
		}
	}

	public synchronized void unload() {
		this.mTexture.unload();
		if (this.mLoaded) {
			this.mLoaded = false;
			this.mFontManager.onFontUnloaded(this);
		}
	}
}
