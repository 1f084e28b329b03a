/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.util.modifier;

/**
 * Changes an item over time. onUpdate advances it by the given seconds and returns the seconds
 * it used; once finished it uses none.
 */
public interface IModifier<T> {
	public float getDuration();

	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();

	/** Back to the start, so it runs again from the beginning. */
	public void reset();
}
