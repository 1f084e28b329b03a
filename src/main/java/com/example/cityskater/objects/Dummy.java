/*
 * An invisible trigger zone in the level. Its static box body matches the sprite's size and is a
 * sensor (the last fixture argument is true), so it reports contacts without blocking anything.
 * Enabling and disabling switch the inherited enable flag, updates and the body's activity
 * together. Unlike the objects that show a texture, neither call changes visibility, so it stays
 * hidden.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Dummy extends BaseObject {

	// ===========================================================
	// Fields
	// ===========================================================
	private Body objectBody;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Dummy(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);

		objectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, getX(), getY(), getWidth(), getHeight(), BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f, true));
		objectBody.setUserData(this);
		// Hidden from the start; only its body takes part in play.
		setVisible(false);
		setCullingEnabled(true);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void enableObject() {
		setEnable(true);
		setIgnoreUpdate(false);
		objectBody.setActive(true);
	}

	@Override
	public void disableObject() {
		setEnable(false);
		setIgnoreUpdate(true);
		objectBody.setActive(false);
	}
}
