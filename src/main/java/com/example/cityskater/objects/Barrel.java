/*
 * A barrel that waits in place until the character reaches it and then rolls forward at a fixed
 * speed. Its dynamic circle body starts inactive, so it neither falls nor collides before then. A
 * PhysicsConnector copies the body's position and rotation onto the sprite each frame. Once the
 * character's right edge passes the barrel's x, every update keeps the body active and resets its
 * horizontal velocity.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Barrel extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private Body barrelBody;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Barrel(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		// The sprite carries the tag, and the body's user data points back to this sprite, so code
		// holding the body can reach both.
		setUserData("barrel");

		// The fixture values are density 0.5, elasticity 0.2 and friction 0.5, in the order
		// PhysicsFactory takes them.
		barrelBody = PhysicsFactory.createCircleBody(mPhysicsWorld, this, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(0.5f, 0.2f, 0.5f));
		barrelBody.setUserData(this);
		barrelBody.setActive(false);
		registerUpdateHandler(new PhysicsConnector(this, barrelBody, true, true));
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// start rolling once the character reaches the barrel
		if (GameManager.getInstance().getMainCharacter().getX()
				+ GameManager.getInstance().getMainCharacter().getWidth() > getX()) {
			// Example: a character at x 100 and 50 wide has its right edge at 150, which passes a
			// barrel at x 140 and starts it. setActive is skipped once the body is already on.
			if (!barrelBody.isActive()) {
				barrelBody.setActive(true);
			}
			// Horizontal speed is set again every frame so friction never slows the roll, while
			// the vertical speed is kept so gravity still acts.
			barrelBody.setLinearVelocity(Constants.BARREL_VELOCITY, barrelBody.getLinearVelocity().y);
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public Body getBarrelBody() {
		return barrelBody;
	}

}
