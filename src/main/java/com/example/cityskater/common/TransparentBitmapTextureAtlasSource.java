/*
 * Supplies a fully transparent bitmap of a given size as a texture atlas source. Utility lays one
 * at 0,0 over each new atlas before adding the asset image at the same origin, so any part the
 * image does not cover stays transparent. Width and height are kept in their own fields and reused
 * by deepCopy, onLoadBitmap and toString.
 */
package com.example.cityskater.common;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
    // ===========================================================
    // Fields
    // ===========================================================
    private final int mWidth;
    private final int mHeight;

    // ===========================================================
    // Constructors
    // ===========================================================
    public TransparentBitmapTextureAtlasSource(int pWidth, int pHeight) {
        // Places the source at the atlas origin.
        this(0, 0, pWidth, pHeight);
    }

    public TransparentBitmapTextureAtlasSource(int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight) {
        super(pTexturePositionX, pTexturePositionY, pWidth, pHeight);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public TransparentBitmapTextureAtlasSource deepCopy() {
        // The copy keeps the same position and size, so it produces an identical transparent
        // bitmap.
        return new TransparentBitmapTextureAtlasSource(this.mTextureX, this.mTextureY, this.mWidth, this.mHeight);
    }

    @Override
    public Bitmap onLoadBitmap(Config pBitmapConfig) {
        // One ARGB int per pixel in row-major order: pixel (x, y) sits at index width*y + x. For
        // example, in a 256x256 source the pixel (3, 2) is at index 515.
        final int[] argb = new int[this.mWidth * this.mHeight];

        for (int y=0; y<this.mHeight; y++) {
            for (int x=0; x<this.mWidth; x++) {
                argb[this.mWidth * y + x] = Color.TRANSPARENT;
            }
        }

        // The bitmap uses whatever config the engine passes in.
        return Bitmap.createBitmap(argb, this.mWidth, this.mHeight, pBitmapConfig);
    }

    @Override
    public String toString() {
        // Prints as the class name with the size, for example
        // TransparentBitmapTextureAtlasSource(256 x 256).
        return new StringBuilder().append(this.getClass().getSimpleName()).append("(").append(this.mWidth).append(" x ").append(this.mHeight).append(")").toString();
    }
}
