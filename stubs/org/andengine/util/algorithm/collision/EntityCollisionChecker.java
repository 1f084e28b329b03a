/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.util.algorithm.collision;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;

/**
 * Visibility test of an entity against a camera.
 */
public final class EntityCollisionChecker {
	private EntityCollisionChecker() {
	}

	/** True when the entity's scene bounding box overlaps the camera's view. */
	public static boolean isVisible(final Camera pCamera, final IEntity pEntity) {
		return pCamera.isEntityVisible(pEntity);
	}
}
