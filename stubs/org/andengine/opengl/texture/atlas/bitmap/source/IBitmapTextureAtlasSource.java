/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/**
 * An atlas source whose pixels come as a Bitmap when its atlas loads.
 */
public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig);

	@Override
	public IBitmapTextureAtlasSource deepCopy();
}
