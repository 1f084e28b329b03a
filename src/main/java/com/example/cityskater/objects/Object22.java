/*
 * Places a sprite, drawn from its own copy of the texture region, at a given position and
 * rotation, with a static body that mBodyManager builds from the path argument instead of a plain
 * box. A physics connector keeps the sprite on the body, and enableObject and disableObject switch
 * both together.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.cityskater.manager.BodyManager;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object22 extends BaseObject {

	private Body objectBody;

	public Object22(float pX, float pY, float pRotation, String path, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld, BodyManager mBodyManager) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);

		setRotation(pRotation);
		// The shape comes from mBodyManager using path; fixture density 0.5, elasticity 0.1,
		// friction 0.1.
		objectBody = mBodyManager.createBody(getX(), getY(), pRotation, path, BodyType.StaticBody, mPhysicsWorld, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, objectBody, true, true)); 
		// Code holding only the body, such as a contact listener, reaches this sprite through the
		// user data.
		objectBody.setUserData(this);
		this.setCullingEnabled(true);
	}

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
