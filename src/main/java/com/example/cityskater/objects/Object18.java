/*
 * Places a sprite at a given position and rotation and gives it a static Box2D box of the sprite's
 * full size. A physics connector ties the sprite to the body, and enableObject and disableObject
 * switch the sprite and the body together.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object18 extends BaseObject {

	private Body objectBody;

	public Object18(float pX, float pY, float pRotation, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setRotation(pRotation);
		objectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, this.getX(), this.getY(), this.getWidth(), this.getHeight(), pRotation, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
		// The connector copies the body's position and rotation onto the sprite on each physics
		// step, so any move of the body shows on screen.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, objectBody, true, true)); 
		objectBody.setUserData(this);
		this.setCullingEnabled(true);
	}

	@Override
	public void enableObject() {
		this.setEnable(true);
		this.setVisible(true);
		this.setIgnoreUpdate(false);
		objectBody.setActive(true);
	}

	@Override
	public void disableObject() {
		this.setEnable(false);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		objectBody.setActive(false);
	}

}
