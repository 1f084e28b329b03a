/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

/**
 * A BitmapTextureAtlas whose sources are added without a place; build lets a builder place them
 * and then tells each source's regions where it went.
 */
public class BuildableBitmapTextureAtlas implements ITexture {
	private final BitmapTextureAtlas mBitmapTextureAtlas;
	private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
	private final List<Runnable> mPlacedCallbacks = new ArrayList<Runnable>();
	private boolean mBuilt;

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	/** The atlas the sources end up in. */
	public BitmapTextureAtlas getBitmapTextureAtlas() {
		return this.mBitmapTextureAtlas;
	}

	/**
	 * Adds a source to be placed by the next build; pOnPlaced runs after the source got its
	 * texture position.
	 */
	public synchronized void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final Runnable pOnPlaced) {
		this.mSources.add(pSource);
		this.mPlacedCallbacks.add(pOnPlaced);
	}

	/** Places all added sources; throws when they do not fit. */
	public synchronized BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
		this.mBitmapTextureAtlas.clearTextureAtlasSources();
		this.mBuilt = false;
		pBuilder.build(this.mBitmapTextureAtlas, this.mSources);
		for (final Runnable callback : this.mPlacedCallbacks) {
			callback.run();
		}
		this.mBuilt = true;
		return this;
	}

	public synchronized boolean isBuilt() {
		return this.mBuilt;
	}

	public int getLoadCount() {
		return this.mBitmapTextureAtlas.getLoadCount();
	}

	@Override
	public int getWidth() {
		return this.mBitmapTextureAtlas.getWidth();
	}

	@Override
	public int getHeight() {
		return this.mBitmapTextureAtlas.getHeight();
	}

	@Override
	public boolean isLoadedToHardware() {
		return this.mBitmapTextureAtlas.isLoadedToHardware();
	}

	@Override
	public void load() {
		this.mBitmapTextureAtlas.load();
	}

	@Override
	public void unload() {
		this.mBitmapTextureAtlas.unload();
	}
}
