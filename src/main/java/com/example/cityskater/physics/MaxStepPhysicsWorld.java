/*
 * Advances the physics world by a step capped at a fixed length, so a long frame moves the
 * simulation by at most one step rather than the whole elapsed time. On each update queued
 * runnables run first, then the world steps, then connectors copy body state to their entities.
 */
package com.example.cityskater.physics;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.PhysicsWorld;

public class MaxStepPhysicsWorld extends PhysicsWorld {
	
	public static final int STEPSPERSECOND_DEFAULT = 60;
	
	private final float mStepLength;

	public MaxStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		// E.g. 60 steps per second gives 1/60, about 0.0167 s; zero gives infinity, and then every
		// frame steps by its full elapsed time.
		mStepLength = 1 / (float) pStepsPerSecond;
	}

	public MaxStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mStepLength = 1 / (float)pStepsPerSecond;
	}
	
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mRunnableHandler.onUpdate(pSecondsElapsed);
		final float stepLength;
		// A 0.05 s frame steps only 0.0167 s, so simulated time falls behind on slow frames, while
		// shorter frames step exactly their own length.
		if(pSecondsElapsed >= mStepLength)
			stepLength = mStepLength;
		else
			stepLength = pSecondsElapsed;
		this.mWorld.step(stepLength, this.mVelocityIterations, this.mPositionIterations);
		// Connectors receive the full elapsed time, not the capped step.
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

}
