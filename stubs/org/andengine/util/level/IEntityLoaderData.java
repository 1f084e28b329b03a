/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.util.level;

/**
 * Marker for the data a level loader hands to its entity loaders.
 */
public interface IEntityLoaderData {
}
