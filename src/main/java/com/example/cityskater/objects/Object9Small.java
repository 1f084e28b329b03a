/*
 * Places a sprite, drawn from its own copy of the texture region, at a given position and rotation
 * and scaled to 70%. It backs the sprite with a static Box2D box of the scaled size, and
 * enableObject and disableObject switch both together.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object9Small extends BaseObject {

	private Body objectBody;

	public Object9Small(float pX, float pY, float pRotation, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		setRotation(pRotation);
		// Scale must be set before the body is built, because the box size is read from the scaled
		// width and height: a 100x40 sprite gives a 70x28 box.
		setScale(0.7f);
		objectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, getX(), getY(), getWidthScaled(), getHeightScaled(), pRotation, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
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
