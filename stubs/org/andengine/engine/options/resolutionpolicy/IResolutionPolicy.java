/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.engine.options.resolutionpolicy;

/**
 * How the game view is sized on the screen.
 */
public interface IResolutionPolicy {
}
