/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture.atlas.source;

/**
 * Something that fills a rectangle of an atlas: its place (top left, pixels) and size.
 */
public interface ITextureAtlasSource {
	public int getTextureX();
	public int getTextureY();
	public void setTextureX(final int pTextureX);
	public void setTextureY(final int pTextureY);
	public int getTextureWidth();
	public int getTextureHeight();

	public ITextureAtlasSource deepCopy();
}
