/*
 * Box2D ray-cast callback that converts each hit point, and the point one unit along the surface
 * normal, to pixels, prints the distance between them and lets the ray go on.
 */
package com.example.cityskater.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;

import org.andengine.extension.physics.box2d.PhysicsConnector;

public class RaycastListener implements RayCastCallback {

	@Override
	public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
		float[] lineStartEndVertex = new float[4];
		lineStartEndVertex[0] = point.x * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
        lineStartEndVertex[1] = point.y * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
        lineStartEndVertex[2] = (point.x + normal.x) * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
        lineStartEndVertex[3] = (point.y + normal.y) * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
        // dX takes the y difference and dY the x difference, which leaves the distance unchanged;
        // with a unit normal and the ratio 32, the printed distance is about 32.
        final float dX = lineStartEndVertex[3] - lineStartEndVertex[1];
        final float dY = lineStartEndVertex[2] - lineStartEndVertex[0];
        float distance = (float) Math.sqrt(dX*dX + dY*dY);
        System.out.println("distance  : "+distance);
		// -1 tells Box2D to ignore this fixture and continue the ray, so every fixture the ray
		// crosses is reported.
		return -1;
	}

}
