package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.cityskater.common.Constants;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.algorithm.collision.EntityCollisionChecker;

/**
 * Animated hazard with a static box body; it turns itself and its body on and off as it enters or
 * leaves the camera.
 */
public class Fire extends AnimatedSprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private Body fireBody;
	/**
	 * Tracks the current state so enableObject/disableObject run only on a change, not every
	 * frame.
	 */
	private boolean enable;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Fire(float pX, float pY, float pRotation, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTiledTextureRegion.deepCopy(), pVertexBufferObjectManager);
		setRotation(pRotation);
		// Body is 60% of the width and 50% of the height, so contact starts only well inside the
		// flame image, e.g. a 100x80 sprite gets a 60x40 box.
		fireBody = PhysicsFactory.createBoxBody(mPhysicsWorld, getX(), getY(), getWidth() * 0.6f, getHeight() * 0.5f, pRotation,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.1f));
		fireBody.setUserData(this);
		setCullingEnabled(true);
		animate(Constants.FIRE_ANIM_SPEED);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public Body getFireBody() {
		return fireBody;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public boolean isCulled(Camera pCamera) {
		// keep the fire and its body active only while it is inside the camera
		boolean visible = EntityCollisionChecker.isVisible(pCamera, this);

		if (visible) {
			if (!enable)
				enableObject();
		} else {
			if (enable)
				disableObject();
		}
		// The engine's culling result is returned as is; the enable switching above only changes
		// visibility, updates and the body.
		return super.isCulled(pCamera);
	}

	/**
	 * Makes the fire visible, lets it animate, and restores its body to the physics step.
	 */
	public void enableObject() {
		enable = true;
		setVisible(true);
		setIgnoreUpdate(false);
		fireBody.setActive(true);
	}

	/**
	 * Freezes updates and removes its body from collisions while off screen. It stays visible, so
	 * the engine keeps asking isCulled, which hides it there and turns it on again in view.
	 */
	public void disableObject() {
		enable = false;
		setIgnoreUpdate(true);
		fireBody.setActive(false);
	}
}
