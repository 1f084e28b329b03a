/*
 * A static level object whose collision shape comes from BodyManager, built from the given path
 * and rotation instead of a plain box. The sprite is turned by the same angle as the body so the
 * two line up. Enabling and disabling switch the inherited enable flag, visibility, per-frame
 * updates and the body's activity together, so a disabled object is neither drawn nor collidable.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.cityskater.manager.BodyManager;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object11 extends BaseObject {

	// ===========================================================
	// Fields
	// ===========================================================
	private Body objectBody;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Object11(float pX, float pY, float pRotation, String path, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld, BodyManager mBodyManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setRotation(pRotation);
		objectBody = mBodyManager.createBody(getX(), getY(), pRotation, path, BodyDef.BodyType.StaticBody, mPhysicsWorld,
				PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
		// The user data links the body back to this object, so code that meets the body can reach
		// the sprite.
		objectBody.setUserData(this);
		setCullingEnabled(true);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void enableObject() {
		setEnable(true);
		setVisible(true);
		setIgnoreUpdate(false);
		objectBody.setActive(true);
	}

	@Override
	public void disableObject() {
		setEnable(false);
		setVisible(false);
		setIgnoreUpdate(true);
		objectBody.setActive(false);
	}
}
