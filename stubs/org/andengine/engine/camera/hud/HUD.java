/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/**
 * A camera scene shown over the game scene; Camera.setHUD gives it its camera.
 */
public class HUD extends CameraScene {
	public HUD() {
		super(null);
	}
}
