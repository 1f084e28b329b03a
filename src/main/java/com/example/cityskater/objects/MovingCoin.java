/*
 * A coin image that flies from the spot where a coin was picked up to the HUD coin counter and
 * then goes back to a CoinPool. moveUpAnimation reads its start point from GameManager's stored
 * coin x and y, so those must be set before it is called. It registers a half-second linear
 * MoveModifier, and when the move finishes it hands this sprite back to the pool for reuse.
 */
package com.example.cityskater.objects;

import com.example.cityskater.common.Constants;
import com.example.cityskater.game.CoinPool;
import com.example.cityskater.manager.GameManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class MovingCoin extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private CoinPool coinPool;

	// ===========================================================
	// Constructors
	// ===========================================================
	public MovingCoin(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			CoinPool coinPool) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.coinPool = coinPool;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void moveUpAnimation() {
		float fromX = GameManager.getInstance().getCoinX() + getWidth() * 0.5f;
		float fromY = GameManager.getInstance().getCoinY();
		// The target x is 30% of the camera width, e.g. a camera 800 wide gives 400 - 160 = 240.
		// The target y is one sprite height short of the camera height.
		float toX = Constants.CAMERA_WIDTH * 0.5f - (Constants.CAMERA_WIDTH * 0.2f);
		float toY = Constants.CAMERA_HEIGHT - getHeight();

		MoveModifier moveModifier = new MoveModifier(0.5f, fromX, fromY, toX, toY, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				coinPool.recyclePoolItem(MovingCoin.this);
			}
		}, EaseLinear.getInstance());

		registerEntityModifier(moveModifier);
	}
}
