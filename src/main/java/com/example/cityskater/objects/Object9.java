/*
 * Places a sprite, drawn from its own copy of the texture region, at a given position and
 * rotation, and backs it with a static Box2D box of the sprite's size, with no physics connector.
 * enableObject and disableObject switch the sprite and the body together.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Object9 extends BaseObject {

	private Body objectBody;

	public Object9(float pX, float pY, float pRotation, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.setRotation(pRotation);
		// The box uses the unscaled width and height; density 0.5, elasticity 0.1, friction 0.1.
		objectBody = PhysicsFactory.createBoxBody(mPhysicsWorld, getX(), getY(), getWidth(), getHeight(), pRotation, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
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
