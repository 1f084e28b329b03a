/*
 * Marks the end of the track with a static sensor box tagged "end_track", so contacts are reported
 * without stopping anything.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * EndTrack represents the end of the current track.
 */
public class EndTrack extends Sprite {

	// ===========================================================
	// Constructors
	// ===========================================================
	public EndTrack(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, 
			PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setUserData("end_track");
		
		// The box is three times the sprite's height, so it covers a taller band than the drawn
		// marker. The body is not kept in a field; its user data links it back to this sprite.
		Body endTrackBody = PhysicsFactory.createBoxBody(mPhysicsWorld, getX(), getY(), getWidth(), getHeight()*3, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.2f, 0.2f, true));
		endTrackBody.setUserData(this);
	}
	
}
