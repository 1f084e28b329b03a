/*
 * Copies a physics body's position and angle onto a scene entity on each update, as the base
 * connector does, but shifts the entity along y by a quarter of its height.
 */
package com.example.cityskater.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.util.math.MathUtils;

public class CustomPhysicsConnector extends PhysicsConnector {
	
	private float elapsedCharacterHeight;

	public CustomPhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		super(pEntity, pBody, pUpdatePosition, pUpdateRotation);
		// Quarter height converted from pixels to meters, e.g. height 128 px with ratio 32 gives
		// 128*0.25/32 = 1 m; computed once, so later height changes are not picked up.
		elapsedCharacterHeight = (mEntity.getHeight()*0.25f)/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final IEntity entity = this.mEntity;
		final Body body = this.mBody;
		if(this.mUpdatePosition) {
			Vector2 position = body.getPosition();
			// The offset is added in meters, before the whole y is scaled back to pixels.
			entity.setPosition(position.x * mPixelToMeterRatio, (position.y + elapsedCharacterHeight) * mPixelToMeterRatio);
		}
		if(this.mUpdateRotation) {
			float angle = body.getAngle();
			// Box2D gives the angle in radians, and the sign is flipped to get the entity's
			// rotation in degrees.
			entity.setRotation(-MathUtils.radToDeg(angle));
		}
	}

}
