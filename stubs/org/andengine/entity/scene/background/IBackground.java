/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * What a scene shows behind its entities; updated with the scene.
 */
public interface IBackground extends IUpdateHandler {
}
