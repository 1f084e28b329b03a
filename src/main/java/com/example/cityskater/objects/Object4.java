/*
 * Places a sprite, drawn from its own copy of the texture region, at a given position and
 * rotation, and backs it with a static Box2D box at 80% of the sprite's size. A physics connector
 * keeps the sprite on the body, and enableObject and disableObject switch both together.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object4 extends BaseObject {

	private Body objectBody;

	public Object4(float pX, float pY, float pRotation, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		setRotation(pRotation);
		// For a 60x120 sprite the box is 48x96, so contacts begin inside the drawn edge.
		objectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, getX(), getY(), getWidth()*0.8f, 0.8f*getHeight(), pRotation, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, objectBody, true, true)); 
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
