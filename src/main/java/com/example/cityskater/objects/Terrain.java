/*
 * Builds a static terrain sprite from its own copy of the texture region. Its body is either
 * shaped by bodyManager from a path or a box of a given width and height. The sprite's user data
 * is the string "terrain" and the body's is the sprite; enable and disable keep a flag, the sprite
 * and the body in step.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.cityskater.manager.BodyManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Terrain extends Sprite {

	private Body terrainBody;
	private boolean enable;
	

	public Terrain(float pX, float pY, String path, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld, BodyManager bodyManager) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		setUserData("terrain");
		// Rotation is read from the newly built sprite; fixture density 0.2, elasticity 0.1,
		// friction 0.2.
		terrainBody = bodyManager.createBody(pX, pY , getRotation(), path, BodyType.StaticBody,mPhysicsWorld, PhysicsFactory.createFixtureDef(0.2f, 0.1f, 0.2f));
		terrainBody.setUserData(this);
		this.setCullingEnabled(true);
	}


	public Terrain(float pX, float pY, float pWidth,float pHeight ,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY,pWidth,pHeight, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		setUserData("terrain");
		// The box takes its position and size from this sprite, so pWidth and pHeight set the body
		// size.
		terrainBody = PhysicsFactory.createBoxBody(mPhysicsWorld, this, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.2f, 0.1f, 0.2f));
		terrainBody.setUserData(this);
		this.setCullingEnabled(true);
	}

	public void enable() {
		this.enable = true;
		this.setVisible(true);
		this.setIgnoreUpdate(false);
		terrainBody.setActive(true);
	}

	public void disable() {
		this.enable = false;
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		terrainBody.setActive(false);
	}

	public boolean isEnable() {
		return enable;
	}

	/**
	 * Only sets the flag; visibility, updates and the body stay as they are, unlike enable and
	 * disable.
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
