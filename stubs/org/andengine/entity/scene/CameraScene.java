/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * A scene laid out in camera-relative coordinates (0..camera width, 0..camera height), so it
 * stays put on screen whatever the camera shows.
 */
public class CameraScene extends Scene {
	private Camera mCamera;

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setCamera(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	/** Scene point minus the camera's bottom-left corner, times the zoom. */
	@Override
	protected TouchEvent convertTouchEventFromParentScene(final TouchEvent pParentSceneTouchEvent) {
		if (this.mCamera == null) {
			return pParentSceneTouchEvent;
		}
		final float[] coordinates = this.mCamera.getCameraSceneCoordinatesFromSceneCoordinates(pParentSceneTouchEvent.getX(), pParentSceneTouchEvent.getY());
		return TouchEvent.obtain(coordinates[0], coordinates[1], pParentSceneTouchEvent.getAction(), pParentSceneTouchEvent.getMotionEvent());
	}
}
