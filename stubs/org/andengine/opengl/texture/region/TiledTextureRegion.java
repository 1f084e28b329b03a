/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * A rectangle of a texture cut into columns x rows equal tiles, numbered row by row from the top
 * left. Position, width and height are those of the current tile.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private float mTextureX;
	private float mTextureY;
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex;

	/** pTextureX/Y and pWidth/pHeight are the whole sheet's; the tile size is the sheet's split evenly. */
	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
		this.mTileWidth = pWidth / pTileColumns;
		this.mTileHeight = pHeight / pTileRows;
	}

	@Override
	public ITexture getTexture() {
		return this.mTexture;
	}

	/** Moves the whole sheet to the given top left position. */
	public void setTexturePosition(final float pTextureX, final float pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	public int getTileColumns() {
		return this.mTileColumns;
	}

	public int getTileRows() {
		return this.mTileRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	@Override
	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	/** A new region for the given tile. */
	@Override
	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return new TextureRegion(this.mTexture, this.getTileTextureX(pTileIndex), this.getTileTextureY(pTileIndex), this.mTileWidth, this.mTileHeight);
	}

	private float getTileTextureX(final int pTileIndex) {
		return this.mTextureX + (pTileIndex % this.mTileColumns) * this.mTileWidth;
	}

	private float getTileTextureY(final int pTileIndex) {
		return this.mTextureY + (pTileIndex / this.mTileColumns) * this.mTileHeight;
	}

	@Override
	public float getTextureX() {
		return this.getTileTextureX(this.mCurrentTileIndex);
	}

	@Override
	public float getTextureY() {
		return this.getTileTextureY(this.mCurrentTileIndex);
	}

	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	@Override
	public float getHeight() {
		return this.mTileHeight;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.mTextureX, this.mTextureY,
				this.mTileWidth * this.mTileColumns, this.mTileHeight * this.mTileRows, this.mTileColumns, this.mTileRows);
		copy.mCurrentTileIndex = this.mCurrentTileIndex;
		return copy;
	}
}
