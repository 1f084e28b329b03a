/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the scene graph. Positions are the centre of the entity in its parent's coordinates
 * (origin bottom left, y up); rotation is in degrees, clockwise.
 */
public interface IEntity extends IUpdateHandler {
	public float getX();
	public float getY();
	public void setX(final float pX);
	public void setY(final float pY);
	public void setPosition(final float pX, final float pY);
	public float getWidth();
	public float getHeight();
	public float getWidthScaled();
	public float getHeightScaled();
	public void setSize(final float pWidth, final float pHeight);
	public float getRotation();
	public void setRotation(final float pRotation);
	public float getScaleX();
	public float getScaleY();
	public void setScale(final float pScale);

	public boolean isVisible();
	public void setVisible(final boolean pVisible);
	public boolean isIgnoreUpdate();
	public void setIgnoreUpdate(final boolean pIgnoreUpdate);
	public boolean isCullingEnabled();
	public void setCullingEnabled(final boolean pCullingEnabled);
	public boolean isCulled(final Camera pCamera);

	public Object getUserData();
	public void setUserData(final Object pUserData);

	public IEntity getParent();
	public void setParent(final IEntity pEntity);
	public boolean hasParent();
	public void attachChild(final IEntity pEntity);
	public boolean detachChild(final IEntity pEntity);
	public void detachChildren();
	public int getChildCount();
	public IEntity getChildByIndex(final int pIndex);

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler);
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler);
	public void clearUpdateHandlers();
	public void registerEntityModifier(final IEntityModifier pEntityModifier);
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier);
	public void clearEntityModifiers();

	/** The scene coordinates of a point given in this entity's local coordinates (0..width, 0..height). */
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY);
	/** The local coordinates (0..width, 0..height) of a point given in scene coordinates. */
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY);
	/** True when the scene point lies inside this entity's (scaled, rotated) rectangle. */
	public boolean contains(final float pX, final float pY);
	/** True when the scene-space bounding boxes of this entity and the other overlap. */
	public boolean collidesWith(final IEntity pOtherEntity);
}
