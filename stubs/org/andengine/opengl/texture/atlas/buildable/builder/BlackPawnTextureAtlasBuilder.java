/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/**
 * Packs sources with a binary-tree packer, largest first. Border spacing keeps sources away from
 * the atlas edges, source spacing keeps them apart, and source padding adds a frame of unused
 * pixels around each source.
 */
public class BlackPawnTextureAtlasBuilder<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
		final List<S> sorted = new ArrayList<S>(pTextureAtlasSources);
		Collections.sort(sorted, new Comparator<S>() {
			@Override
			public int compare(final S a, final S b) {
				final int bySide = Integer.compare(Math.max(b.getTextureWidth(), b.getTextureHeight()), Math.max(a.getTextureWidth(), a.getTextureHeight()));
				if (bySide != 0) {
					return bySide;
				}
				return Integer.compare(b.getTextureWidth() * b.getTextureHeight(), a.getTextureWidth() * a.getTextureHeight());
			}
		});

		// The root gets one extra spacing on each axis, so the last source in a row or column
		// needs no spacing after it.
		final Node root = new Node(this.mBorderSpacing, this.mBorderSpacing,
				pTextureAtlas.getWidth() - 2 * this.mBorderSpacing + this.mSourceSpacing,
				pTextureAtlas.getHeight() - 2 * this.mBorderSpacing + this.mSourceSpacing);

		final int extra = 2 * this.mSourcePadding + this.mSourceSpacing;
		final List<int[]> places = new ArrayList<int[]>();
		for (final S source : sorted) {
			final Node node = root.insert(source.getTextureWidth() + extra, source.getTextureHeight() + extra);
			if (node == null) {
				throw new TextureAtlasBuilderException("Could not place " + source + " (" + source.getTextureWidth() + "x" + source.getTextureHeight()
						+ ") into atlas of " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight());
			}
			places.add(new int[] { node.mX + this.mSourcePadding, node.mY + this.mSourcePadding });
		}

		for (int i = 0; i < sorted.size(); i++) {
			final S source = sorted.get(i);
			final int[] place = places.get(i);
			source.setTextureX(place[0]);
			source.setTextureY(place[1]);
			pTextureAtlas.addTextureAtlasSource(source, place[0], place[1]);
		}
	}

	/**
	 * A free or used rectangle of the atlas; a used one is split into a used part and the rest.
	 */
	private static class Node {
		final int mX;
		final int mY;
		final int mWidth;
		final int mHeight;
		Node mFirst;
		Node mSecond;
		boolean mUsed;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		/** Returns the node the rectangle was placed at, or null when it does not fit. */
		Node insert(final int pWidth, final int pHeight) {
			if (this.mFirst != null) {
				final Node node = this.mFirst.insert(pWidth, pHeight);
				return (node != null) ? node : this.mSecond.insert(pWidth, pHeight);
			}
			if (this.mUsed || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mUsed = true;
				return this;
			}
			// Split along the axis with more room left, so the first child fits the width or
			// the height exactly.
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mFirst = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mSecond = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mFirst = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mSecond = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mFirst.insert(pWidth, pHeight);
		}
	}
}
