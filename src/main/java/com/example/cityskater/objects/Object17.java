/*
 * Places a sprite at a given position and rotation and backs it with a static Box2D box shrunk to
 * 80% of the sprite's size, whose user data points back at the sprite. enableObject and
 * disableObject switch the sprite and the body on or off together.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object17 extends BaseObject{
	
	private Body objectBody;

	public Object17(float pX, float pY, float pRotation, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setRotation(pRotation);
		// For a 100x50 sprite the box is 80x40; fixture density 0.5, elasticity 0.1, friction 0.1.
		objectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, this.getX(), this.getY(), this.getWidth()*0.8f, 0.8f*this.getHeight(), pRotation, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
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
