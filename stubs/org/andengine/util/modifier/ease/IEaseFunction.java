/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.util.modifier.ease;

/**
 * Maps the time passed in a modifier to its progress, 0 at the start and 1 at the end.
 */
public interface IEaseFunction {
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
