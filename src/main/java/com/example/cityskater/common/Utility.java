/*
 * Static helpers that build fonts and textures for CitySkater. Each call creates its own
 * BitmapTextureAtlas of the given size and loads it into the engine's texture manager. It then
 * lays a transparent source over the whole atlas at 0,0 and adds the font or the asset image at
 * that same origin, so each atlas holds one image or one font.
 */
package com.example.cityskater.common;

import android.graphics.Typeface;

import com.example.cityskater.CitySkater;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Utility {
	/**
	 * Uses the platform's default typeface in bold, with antialiasing switched on. Glyphs go into
	 * a fixed 256x256 atlas, whatever the font size.
	 */
	public static Font loadFont(int fontSize, int fontColor, CitySkater activity) {
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font mFont = new Font(activity.getFontManager(), mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), fontSize, true, fontColor);

		activity.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		// The font is registered with the font manager only after its texture has been loaded.
		activity.getEngine().getFontManager().loadFont(mFont);

		return mFont;
	}

	/**
	 * Works the same way as loadFont, but reads the typeface file from the given asset path.
	 */
	public static Font loadCustomFont(int fontSize, int fontColor, String path, CitySkater activity) {
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font mFont = FontFactory.createFromAsset(activity.getFontManager(), mFontTexture, activity.getAssets(), path, fontSize, true, fontColor);

		activity.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		activity.getEngine().getFontManager().loadFont(mFont);

		return mFont;
	}

	/**
	 * Differs from loadTexture only in its repeating texture options, which let a region drawn
	 * larger than the image wrap around and tile it.
	 */
	public static ITextureRegion loadRepeatingTexture(int width, int height, String path, CitySkater activity) {
		BitmapTextureAtlas mTexture = new BitmapTextureAtlas(activity.getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);

		activity.getEngine().getTextureManager().loadTexture(mTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mTexture, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);

		// The asset is drawn at 0,0 over the transparent base, and its region is what the caller
		// gets back.
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, activity, path, 0, 0);
	}

	public static ITextureRegion loadTexture(int width, int height, String path, CitySkater activity) {
		BitmapTextureAtlas mTexture = new BitmapTextureAtlas(activity.getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		activity.getEngine().getTextureManager().loadTexture(mTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mTexture, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, activity, path, 0, 0);
	}

	/**
	 * Splits the image into col x row equal tiles. For example, a 512x256 sheet with col 4 and row
	 * 2 gives eight 128x128 frames.
	 */
	public static ITiledTextureRegion loadTiledTexture(int width, int height, int col, int row, String path, CitySkater activity) {
		BitmapTextureAtlas mTexture = new BitmapTextureAtlas(activity.getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		activity.getEngine().getTextureManager().loadTexture(mTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mTexture, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);

		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTexture, activity, path, 0, 0, col, row);
	}
}
