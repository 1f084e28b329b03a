/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.engine.options;

/**
 * The orientation the activity asks for.
 */
public enum ScreenOrientation {
	LANDSCAPE_FIXED,
	PORTRAIT_FIXED;
}
