package com.example.cityskater.objects;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A level object with a physics body that the camera switches on while it is in view and off
 * while it is out of view.
 */
public abstract class BaseObject extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private boolean enable;

	// ===========================================================
	// Constructors
	// ===========================================================
	public BaseObject(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	/**
	 * Shows the object and makes its body take part in the physics step.
	 */
	public abstract void enableObject();

	/**
	 * Hides the object and takes its body out of the physics step.
	 */
	public abstract void disableObject();
}
