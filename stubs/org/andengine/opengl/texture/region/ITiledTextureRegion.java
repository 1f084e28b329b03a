/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture.region;

/**
 * A region cut into equal tiles, numbered row by row from the top left; getWidth and getHeight
 * give the size of the current tile.
 */
public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
	public int getCurrentTileIndex();
	public void setCurrentTileIndex(final int pCurrentTileIndex);
	public ITextureRegion getTextureRegion(final int pTileIndex);

	@Override
	public ITiledTextureRegion deepCopy();
}
