/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

/**
 * An atlas of bitmap sources. Loading decodes each source's bitmap and drops it again; a source
 * added while the atlas is loaded is decoded at once.
 */
public class BitmapTextureAtlas extends Texture implements ITextureAtlas<IBitmapTextureAtlasSource> {
	private final int mWidth;
	private final int mHeight;
	private final BitmapTextureFormat mBitmapTextureFormat;
	private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
		super(pTextureManager, pTextureOptions);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mBitmapTextureFormat = pBitmapTextureFormat;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	public BitmapTextureFormat getBitmapTextureFormat() {
		return this.mBitmapTextureFormat;
	}

	public synchronized List<IBitmapTextureAtlasSource> getTextureAtlasSources() {
		return new ArrayList<IBitmapTextureAtlasSource>(this.mSources);
	}

	@Override
	public synchronized void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		if (pTextureX < 0 || pTextureY < 0
				|| pTextureX + pSource.getTextureWidth() > this.mWidth
				|| pTextureY + pSource.getTextureHeight() > this.mHeight) {
			throw new IllegalArgumentException("Source " + pSource + " of " + pSource.getTextureWidth() + "x" + pSource.getTextureHeight()
					+ " does not fit at (" + pTextureX + ", " + pTextureY + ") into atlas of " + this.mWidth + "x" + this.mHeight);
		}
		pSource.setTextureX(pTextureX);
		pSource.setTextureY(pTextureY);
		this.mSources.add(pSource);
		// AndEngine's atlas only marks itself for a hardware update when a source is added; this
		// stub decodes a source added while loaded at once, and a failed decode throws from here.
		if (this.isLoadedToHardware()) {
			this.loadSource(pSource);
		}
	}

	@Override
	public synchronized void clearTextureAtlasSources() {
		this.mSources.clear();
	}

	@Override
	protected void writeTextureToHardware() {
		for (final IBitmapTextureAtlasSource source : this.mSources) {
			this.loadSource(source);
		}
	}

	/** Gives the source its onLoadBitmap turn, then drops the bitmap. */
	private void loadSource(final IBitmapTextureAtlasSource pSource) {
		// The bitmap is decoded and recycled right away, and nothing is written to GL. AndEngine
		// instead uploads each bitmap into the texture at the source's position.
		final Bitmap bitmap = pSource.onLoadBitmap(this.mBitmapTextureFormat.getBitmapConfig());
		if (bitmap == null) {
			throw new IllegalArgumentException(pSource + " returned a null Bitmap");
		}
		bitmap.recycle();
	}
}
