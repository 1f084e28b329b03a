/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * The part of the scene that is shown: a centre and a size in scene coordinates (y up), divided
 * by the zoom factor. Each update it moves its centre to the chased entity and updates its HUD.
 */
public class Camera {
	private float mCenterX;
	private float mCenterY;
	private final float mWidth;
	private final float mHeight;
	private float mZoomFactor = 1;
	private boolean mBoundsEnabled;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mCenterX = pX + pWidth * 0.5f;
		this.mCenterY = pY + pHeight * 0.5f;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getXMin() {
		return this.mCenterX - this.getWidth() * 0.5f;
	}

	public float getXMax() {
		return this.mCenterX + this.getWidth() * 0.5f;
	}

	public float getYMin() {
		return this.mCenterY - this.getHeight() * 0.5f;
	}

	public float getYMax() {
		return this.mCenterY + this.getHeight() * 0.5f;
	}

	/** Width of the view in scene units (the camera width divided by the zoom factor). */
	public float getWidth() {
		return this.mWidth / this.mZoomFactor;
	}

	public float getHeight() {
		return this.mHeight / this.mZoomFactor;
	}

	/** Width of the view in camera-relative units (HUD and camera scenes), whatever the zoom. */
	public float getCameraSceneWidth() {
		return this.mWidth;
	}

	public float getCameraSceneHeight() {
		return this.mHeight;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	/** Moves the centre at once. */
	public void setCenterDirect(final float pCenterX, final float pCenterY) {
		this.setCenter(pCenterX, pCenterY);
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
	}

	/** Sets the zoom at once. */
	public void setZoomFactorDirect(final float pZoomFactor) {
		this.setZoomFactor(pZoomFactor);
	}

	/** A flag only; the camera is never clamped. */
	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	public boolean isBoundsEnabled() {
		return this.mBoundsEnabled;
	}

	/** The entity whose scene centre the camera follows on each update; null stops following. */
	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	/** Sets the HUD and gives it this camera. */
	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
		if (pHUD != null) {
			pHUD.setCamera(this);
		}
	}

	public boolean hasHUD() {
		return this.mHUD != null;
	}

	/** Follows the chased entity, then updates the HUD. */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChaseEntity != null) {
			final float[] center = this.mChaseEntity.convertLocalCoordinatesToSceneCoordinates(this.mChaseEntity.getWidth() * 0.5f, this.mChaseEntity.getHeight() * 0.5f);
			this.setCenter(center[0], center[1]);
		}
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}

	/** True when the entity's scene bounding box overlaps the view. */
	public boolean isEntityVisible(final IEntity pEntity) {
		final float[] bounds = Entity.getSceneBounds(pEntity);
		return bounds[0] <= this.getXMax() && bounds[2] >= this.getXMin() && bounds[1] <= this.getYMax() && bounds[3] >= this.getYMin();
	}

	/** Camera-relative coordinates (0..width, 0..height of the unzoomed view) of a scene point. */
	public float[] getCameraSceneCoordinatesFromSceneCoordinates(final float pSceneX, final float pSceneY) {
		return new float[] { (pSceneX - this.getXMin()) * this.mZoomFactor, (pSceneY - this.getYMin()) * this.mZoomFactor };
	}
}
