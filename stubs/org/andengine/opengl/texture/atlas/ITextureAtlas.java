/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/**
 * A texture made of sources placed at given pixel positions (top left origin).
 */
public interface ITextureAtlas<S extends ITextureAtlasSource> extends ITexture {
	/** Places the source; throws IllegalArgumentException when it does not fit there. */
	public void addTextureAtlasSource(final S pTextureAtlasSource, final int pTextureX, final int pTextureY);
	public void clearTextureAtlasSources();
}
