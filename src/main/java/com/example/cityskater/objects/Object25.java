/*
 * Places a sprite at a given position and rotation and backs it with a static Box2D box of the
 * sprite's full size. It uses the texture region as passed and registers no physics connector.
 * enableObject and disableObject switch the sprite and the body together.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object25 extends BaseObject{

	private Body objectBody;

	public Object25(float pX, float pY, float pRotation, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setRotation(pRotation);
		objectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, this.getX(), this.getY(), this.getWidth(), this.getHeight(), pRotation, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
		// The body's user data points back at this sprite so code holding the body can reach it.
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
