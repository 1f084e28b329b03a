/*
 * Extends AndEngine's SmoothCamera so that, after the normal camera update each frame, it switches
 * the terrain pieces and objects held by GameManager on or off according to whether they fall
 * inside the camera's visible area. It calls enable or disable only when an entity's state
 * actually changes. A ConcurrentModificationException from a list changed during iteration is
 * swallowed, which skips the rest of that frame's pass.
 */
package com.example.cityskater.common;

import com.example.cityskater.manager.GameManager;
import com.example.cityskater.objects.BaseObject;
import com.example.cityskater.objects.Terrain;

import java.util.ConcurrentModificationException;

import org.andengine.engine.camera.SmoothCamera;

public class BaseCamera extends SmoothCamera {
	// ===========================================================
	// Constructors
	// ===========================================================
	public BaseCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight, pMaxVelocityX, pMaxVelocityY, pMaxZoomFactorChange);
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		
		// Objects are scanned only when the terrain list is non-empty, so in a level with no
		// terrain the objects are never toggled.
		int size = GameManager.getInstance().getTerrainList().size();
		try {
			if (size > 0) {
				for (Terrain terrain : GameManager.getInstance().getTerrainList()) {
					if (isEntityVisible(terrain)) {
						// Enable the terrain part if it's within the boundaries of the main camera
						if (!terrain.isEnable()) {
							terrain.enable();
						}
					} else {
						// Disable the terrain part if it's outside of the boundaries of the main camera
						if (terrain.isEnable()) {
							terrain.disable();
						}
					}
				}

				for (BaseObject baseObject : GameManager.getInstance().getObjectList()) {
					if (isEntityVisible(baseObject)) {
						if (!baseObject.isEnable()) {
							baseObject.enableObject();
						}
					} else {
						if (baseObject.isEnable()) {
							baseObject.disableObject();
						}
					}
				}
			} 
		} catch (ConcurrentModificationException e) {}
	}
}
