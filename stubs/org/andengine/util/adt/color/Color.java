/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.util.adt.color;

/**
 * Colour constants.
 */
public final class Color {
	/** Opaque yellow as a packed ARGB int. */
	public static final int YELLOW_ARGB_PACKED_INT = 0xFFFFFF00;

	private Color() {
	}
}
