/*
 * A pickup that launches the main character upward when touched. Each frame it checks overlap with
 * the character held by GameManager. On the first hit it raises the flying flag, calls fly(),
 * hides itself and stops its own updates, so it fires once.
 */
package com.example.cityskater.objects;

import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Aero extends AnimatedSprite {

	// ===========================================================
	// Constructors
	// ===========================================================
	public Aero(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// The tiled region is copied so this sprite's current tile, which AndEngine keeps in the
		// region, isn't shared with other sprites using the same texture.
		super(pX, pY, pTiledTextureRegion.deepCopy(), pVertexBufferObjectManager);
		animate(Constants.AERO_ANIM_SPEED);
		setCullingEnabled(true);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (GameManager.getInstance().getMainCharacter().collidesWith(this)) {
			GameManager.getInstance().setFlyingCharacter(true);
			moveUpCharacter();
			setVisible(false);
			setIgnoreUpdate(true);
		}
	}

	private void moveUpCharacter() {
		GameManager.getInstance().getMainCharacter().fly();
	}
}
