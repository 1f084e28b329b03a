/*
 * A static obstacle with a rotated box body that is only half the sprite's width at full height,
 * so collisions meet a narrower shape than the drawn image. Enabling and disabling switch the
 * inherited enable flag, visibility, updates and the body's activity together.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object16 extends BaseObject {

	// ===========================================================
	// Fields
	// ===========================================================
	private Body objectBody;

	// ===========================================================
	// Constructors
	// ===========================================================
	public Object16(float pX, float pY, float pRotation, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setRotation(pRotation);

		// Example: a sprite 100 by 40 gets a box 50 by 40, turned by pRotation like the sprite.
		objectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, getX(), getY(), getWidth() * 0.5f, getHeight(), pRotation,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
		objectBody.setUserData(this);
		// With culling on, the engine skips drawing the sprite while it is off camera.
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
