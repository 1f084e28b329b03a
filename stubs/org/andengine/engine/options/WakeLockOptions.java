/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.engine.options;

/**
 * Whether the screen is kept on while the game runs.
 */
public enum WakeLockOptions {
	SCREEN_ON;
}
