/*
 * The player's skater: a sprite driven by a dynamic Box2D circle body, whose speed, tilt, jumps,
 * flight and fall are handled here. Each update, unless GameManager reports a collision or flight,
 * it raises or lowers a running speed and writes it into the body's x velocity. It then tilts the
 * sprite by vertical speed through RotationModifiers; the body's rotation is fixed, so tilting is
 * visual only. When a jump animation ends, the looping run animation takes over again.
 */
package com.example.cityskater.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.physics.CustomPhysicsConnector;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * This class represents the main character of the game. It contains all of the
 * character's attributes and an implementation of how it moves.
 */
public class MainCharacter extends AnimatedSprite {

	// ===========================================================
	// Fields
	// ===========================================================
	/** PhysicsWorld and PhysicBody */
	private PhysicsWorld mPhysicsWorld;
	private Body characterBody;

	/**
	 * True while a tilt started by checkRotationVariance is still turning, so a new tilt waits
	 * until that one ends.
	 */
	private boolean rotating;
	/**
	 * Target x speed, kept between about 10 and 21 by accelerate and deaccelerate.
	 */
	private float runningSpeed;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MainCharacter(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTiledTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.mPhysicsWorld = mPhysicsWorld;
		setUserData("main_character");
		setPhysicsDetail(pVertexBufferObjectManager);
		runAnimation();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void setPhysicsDetail(VertexBufferObjectManager pVertexBufferObjectManager) {
		// The radius is a fifth of the sprite width, and the center is offset from the sprite's y
		// by a fifth of its height, so the circle covers only part of the sprite.
		characterBody = PhysicsFactory.createCircleBody(mPhysicsWorld, getX(), getY() - getHeight() * 0.2f, getWidth() * 0.2f,
				BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1f, 0.1f, 0.1f));
		characterBody.setAngularVelocity(0.f);
		characterBody.setFixedRotation(true);
		registerUpdateHandler(new CustomPhysicsConnector(this, characterBody, true, false));
		// Gravity pulls this body five times as hard as normal.
		characterBody.setGravityScale(5);
		characterBody.setUserData(this);
		runningSpeed = 10f;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Once a collision or flight is flagged, speed and tilt are left alone, so the next update
		// doesn't undo stop() or a flight.
		if (!GameManager.getInstance().isCollideWithObjects() && !GameManager.getInstance().isFlyingCharacter()) {
			if (GameManager.getInstance().isAcceTouchUp())
				deaccelerate();
			else
				accelerate();

			// tilt the character according to its vertical velocity
			if (GameManager.getInstance().isEnableRotation()) {
				float vY = characterBody.getLinearVelocity().y;
				float vX = characterBody.getLinearVelocity().x;
				// Tilt applies only while moving right. Between 1 and 6 in either direction the
				// angle is -5 per unit, e.g. vY 4 gives -20, capped at ±30.
				if (vX > 0) {
					if (vY > 6) {
						checkRotationVariance(-30);
					} else if (vY > 1) {
						checkRotationVariance(-5 * vY);
					} else if (vY < -6) {
						checkRotationVariance(30);
					} else if (vY < -1)
						checkRotationVariance(-5 * vY);
					else {
						checkRotationVariance(0);
					}
				}

			}
		}
	}

	/**
	 * Starts a tilt only when the target differs from the current angle by more than
	 * ROTATION_LIMIT and no tilt is running; smaller changes are dropped. It turns at 180 degrees
	 * per second, e.g. going from 0 to -30 is a difference of 30, which takes 30/180 ≈ 0.17 s.
	 */
	public void checkRotationVariance(float pRotation) {
		float elapsedRotation = Math.abs(pRotation - getRotation());
		if (elapsedRotation > Constants.ROTATION_LIMIT && !rotating) {
			rotating = true;
			float rotationTime = elapsedRotation / 180;

			RotationModifier rotationModifier = new RotationModifier(rotationTime, getRotation(), pRotation,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							rotating = false;
						}
					}, EaseLinear.getInstance());
			registerEntityModifier(rotationModifier);
		}
	}

	/**
	 * increase character speed
	 */
	public void accelerate() {
		// MAX SPEED
		if (runningSpeed < 21) {
			// Speed rises by 0.1 per update, not per second; starting from 10 it takes about 110
			// updates to reach the cap.
			runningSpeed += 0.1f;
		}
		characterBody.setLinearVelocity(runningSpeed, characterBody.getLinearVelocity().y);
	}

	/**
	 * decrease character speed
	 */
	public void deaccelerate() {
		// Lowers speed by 0.1 per update down to the floor of about 10 while the accelerator is
		// released.
		if (runningSpeed > 10) {
			runningSpeed -= 0.1f;
		}
		characterBody.setLinearVelocity(runningSpeed, characterBody.getLinearVelocity().y);
	}

	/**
	 * stop character moving and removes the accelerator
	 */
	public void stop() {
		characterBody.setLinearVelocity(0.f, characterBody.getLinearVelocity().y);
		// Setting this flag makes onManagedUpdate skip acceleration, so the zero x speed holds.
		GameManager.getInstance().setCollideWithObjects(true);
	}

	/**
	 * makes the character jump and plays a randomly chosen jump animation
	 */
	public void jump() {
		// Velocity is zeroed first so each jump gets the same height and distance whatever the
		// current speed.
		characterBody.setLinearVelocity(0.f, 0.f);
		Vector2 impulse = new Vector2(15f, Constants.JUMP);
		characterBody.applyLinearImpulse(impulse, characterBody.getWorldCenter(), true);
		// Tilting is switched off for the jump, and the angle eases back to 0.
		GameManager.getInstance().setEnableRotation(false);
		resetRotationUsingModifier();
		switch (MathUtils.random(1, 4)) {
		case 1:
			runJumpAnimation(10, Constants.JUMP1_ANIMATION_START, Constants.JUMP1_ANIMATION_END);
			break;
		case 2:
			runJumpAnimation(10, Constants.JUMP2_ANIMATION_START, Constants.JUMP2_ANIMATION_END);
			break;
		case 3:
			runJumpAnimation(7, Constants.JUMP3_ANIMATION_START, Constants.JUMP3_ANIMATION_END);
			break;
		}
	}
	
	/**
	 * Plays frames startIndex to stopIndex once, each for JUMP_ANIM_SPEED. totalFrame must equal
	 * the size of that span, because AndEngine needs one duration per frame. When the animation
	 * ends, the run loop starts again.
	 */
	private void runJumpAnimation(int totalFrame,int startIndex,int stopIndex){
		long[] frameSpeed = new long[totalFrame];
		for (int i = 0; i < totalFrame; i++) {
			frameSpeed[i] = Constants.JUMP_ANIM_SPEED;
		}
		animate(frameSpeed, startIndex, stopIndex, false, new IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
				
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				runAnimation();
			}
		});
	}

	/**
	 * character flies up into the sky.
	 */
	public void fly() {
		setRotation(0);
		// The x part of the impulse is the current x velocity, so the push adds to forward motion
		// while IMPULSE lifts the character.
		Vector2 impulse = new Vector2(characterBody.getLinearVelocity().x, Constants.IMPULSE);
		characterBody.applyLinearImpulse(impulse, characterBody.getWorldCenter(), true);
	}

	/**
	 * runs the looping running animation of the main character
	 */
	public void runAnimation() {
		animate(new long[] { Constants.RUN_ANIM_SPEED, Constants.RUN_ANIM_SPEED, Constants.RUN_ANIM_SPEED, Constants.RUN_ANIM_SPEED,
				Constants.RUN_ANIM_SPEED }, Constants.RUN_ANIMATION_START, Constants.RUN_ANIMATION_END, true);
	}

	/**
	 * main character falls down
	 */
	public void fallDown() {
		// Turning every fixture into a sensor lets the body drop through the ground and obstacles
		// while still reporting contacts.
		for (int i = 0; i < characterBody.getFixtureList().size; i++) {
			characterBody.getFixtureList().get(i).setSensor(true);
		}
		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(new RotationModifier(0.5f, getRotation(), getRotation() + 360f));
		registerEntityModifier(loopEntityModifier);
	}

	/**
	 * Eases the angle back to 0 at 180 degrees per second, e.g. 20 degrees takes about 0.11 s.
	 * Nothing is registered when the angle is already 0.
	 */
	private void resetRotationUsingModifier() {
		float elapsedRotation = Math.abs(0.f - getRotation());
		float rotationTime = elapsedRotation / 180;
		if (elapsedRotation > 0)
			registerEntityModifier(new RotationModifier(rotationTime, getRotation(), 0.f, EaseLinear.getInstance()));
	}

	/**
	 * returns the position of the character's body.
	 * 
	 * @return raycasting start point
	 */
	public Vector2 getRaycastStart() {
		// A new vector is returned because Box2D's getPosition hands back one shared instance that
		// later calls overwrite.
		return new Vector2(characterBody.getPosition().x, characterBody.getPosition().y);
	}

	/**
	 * returns the position of the character's body, moved down by a fraction
	 * of the character's height.
	 * 
	 * @return raycasting end point
	 */
	public Vector2 getRaycastEnd() {
		// End point lies the sprite's height, converted to meters, below the body position.
		return new Vector2(characterBody.getPosition().x, characterBody.getPosition().y - getHeight() / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
	}
}
