/*
 * Builds the in-game overlay that sits on top of the camera: a level label, a collected/total coin
 * counter, a coin icon, touch areas for accelerating and jumping, and back and retry buttons.
 * Touch handlers write input flags into the GameManager singleton or switch scenes through the
 * CitySkater activity. The counter Text is also handed to GameManager, so it can be updated from
 * outside this class. Coins picked up during play are shown by pulling MovingCoin sprites from a
 * CoinPool and animating them from the character's on-screen position.
 */
package com.example.cityskater.game;

import android.opengl.GLES20;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.objects.MovingCoin;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameHUD extends HUD {

	private NPOTTextureManager mTextureManager;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private CitySkater citySkater;
	private Text coinText;
	/**
	 * Source of MovingCoin sprites; recycled coins are only hidden and frozen, not detached, so
	 * they may still be children of this HUD when obtained again.
	 */
	private CoinPool coinPool;
	private Text levelText;

	public GameHUD(final NPOTTextureManager pTextureManager,
			final VertexBufferObjectManager pVertexBufferObjectManager,
			CitySkater pGameActivity) {
		mTextureManager = pTextureManager;
		citySkater = pGameActivity;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
		// The pool must exist before any addMoveableCoin call, so it is created first; the widgets
		// are then attached in this order.
		this.coinPool = new CoinPool(mTextureManager.coinRegion,
				mVertexBufferObjectManager);

		addTexts();

		addAccelerationButton();

		addJumpButton();

		addBackButton();

		addRetryButton();

		addLabels();

	}

	private void addTexts() {

		String levelString = "Level : "
				+ GameManager.getInstance().getLevelId();
		// The fifth argument caps the text length at 12 characters; "Level : " uses 8, leaving
		// room for a 4-digit level id, which also bounds what resetHUDTexts can write.
		this.levelText = new Text(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.95f,
				mTextureManager.chalkDustFont, levelString, 12,
				mVertexBufferObjectManager);
		this.attachChild(levelText);

		String coinCounterString = GameManager.getInstance().getCoinCounter()
				+ 	"/" + GameManager.getInstance().getTotalCoins();
		// Capacity 10 fits counters such as "12/150" (6 characters); larger totals must still fit
		// when resetHUDTexts rewrites this text.
		coinText = new Text(Constants.CAMERA_WIDTH * 0.20f,
				Constants.CAMERA_HEIGHT * 0.95f,
				mTextureManager.chalkDustFont, coinCounterString, 10,
				mVertexBufferObjectManager);
		this.attachChild(coinText);
		GameManager.getInstance().setCoinText(coinText);
	}
	
	/**
	 * Rebuilds both strings from GameManager's current values using the same formats as addTexts,
	 * so the HUD can be reused for a new level without being recreated.
	 */
	public void resetHUDTexts(){
		String levelString = "Level : "
				+ GameManager.getInstance().getLevelId();
		this.levelText.setText(levelString);

		String coinCounterString = GameManager.getInstance().getCoinCounter()
				+ 	"/" + GameManager.getInstance().getTotalCoins();
		coinText.setText(coinCounterString);
	}

	private void addLabels() {

		// coin icon
		final Sprite coinImage = new Sprite(Constants.CAMERA_WIDTH * .285f,
				Constants.CAMERA_HEIGHT * .95f, mTextureManager.coinRegion
						.deepCopy(), mVertexBufferObjectManager);
		this.attachChild(coinImage);

	}

	private void addAccelerationButton() {

		final Sprite upImage = new Sprite(Constants.CAMERA_WIDTH * .10f,
				Constants.CAMERA_HEIGHT * .15f, mTextureManager.upBtnRegion
						.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Hidden buttons ignore touches; a down sets the touch-up flag to false and an up
				// sets it back to true, so the flag reads false for as long as the finger is held.
				if (this.isVisible()) {
					if (pSceneTouchEvent.isActionDown()) {
						GameManager.getInstance().setAcceTouchUp(false);
						return true;
					} else if (pSceneTouchEvent.isActionUp()) {
						GameManager.getInstance().setAcceTouchUp(true);
						return true;
					}

					// Other actions, such as a move, are not consumed and fall through to other
					// touch areas.
					return false;

				}
				return false;
			}// end onAreaTouched.
		};
		this.registerTouchArea(upImage);
		// The same arrow region as the jump button, turned 90 degrees and drawn half transparent
		// with standard alpha blending.
		upImage.setRotation(90f);
		upImage.setAlpha(0.5f);
		upImage.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// gas Up
		this.attachChild(upImage);

	}

	private void addJumpButton() {
		// Rightside
		// Jump image
		final Sprite upImage = new Sprite(Constants.CAMERA_WIDTH * .9f,
				Constants.CAMERA_HEIGHT * .15f, mTextureManager.upBtnRegion
						.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (this.isVisible()) {
					// The jump flag is set before jump() is called, so while it stays true further
					// presses do nothing and holding the button cannot trigger repeated jumps.
					if (pSceneTouchEvent.isActionDown()
							&& !GameManager.getInstance().isJumpPressed()) {
						GameManager.getInstance().setJumpPressed(true);
						GameManager.getInstance().getMainCharacter().jump();
						return true;
					}

					return false;

				}
				return false;
			}// end onAreaTouched.
		};
		this.registerTouchArea(upImage);
		upImage.setAlpha(0.5f);
		upImage.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.attachChild(upImage);

	}

	private void addBackButton() {
		// back Button
		final ButtonSprite backBtnSprite = new ButtonSprite(
				Constants.CAMERA_WIDTH * .05f, Constants.CAMERA_HEIGHT * .9f,
				mTextureManager.backBtnRegion.deepCopy(),
				mVertexBufferObjectManager, new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Clicks only act while the HUD itself is visible.
						if (GameHUD.this.isVisible()) {
							
							// Cleared before the switch to the loading scene.
							GameManager.getInstance().setLoadGameTexture(false);
							citySkater.setScene(Constants.LOADING_SCENE);
							
						}

					}
				});
		this.registerTouchArea(backBtnSprite);
		this.attachChild(backBtnSprite);
	}

	private void addRetryButton() {

		// retry buttons
		final ButtonSprite restartSprite = new ButtonSprite(
				Constants.CAMERA_WIDTH * .95f, Constants.CAMERA_HEIGHT * .9f,
				mTextureManager.restartBtnRegion.deepCopy(),
				mVertexBufferObjectManager, new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (GameHUD.this.isVisible()) {
							// Switches to a new game scene.
							citySkater.setScene(Constants.GAME_SCENE);
						}

					}
				});
		// Shown at three quarters of its region size.
		restartSprite.setScale(0.75f);
		this.registerTouchArea(restartSprite);
		this.attachChild(restartSprite);
	}

	public void addMoveableCoin() {

		// Converts the character's scene position into camera-relative coordinates so the coin
		// starts where the character appears on screen; these coordinates are also stored as the
		// coin position in GameManager.
		Camera cam = this.getCamera();

		float[] characterCameraPosition = cam
				.getCameraSceneCoordinatesFromSceneCoordinates(GameManager
						.getInstance().getMainCharacter().getX(), GameManager
						.getInstance().getMainCharacter().getY());

		GameManager.getInstance().setCoinX(characterCameraPosition[0]);
		GameManager.getInstance().setCoinY(characterCameraPosition[1]);
		// The pooled coin comes back visible and updating (CoinPool.obtainPoolItem), then is
		// placed half this HUD's width to the right of the character.
		MovingCoin moveableCoin = coinPool.obtainPoolItem();
		moveableCoin.setPosition(
				characterCameraPosition[0] + getWidth() * 0.5f,
				characterCameraPosition[1]);

		moveableCoin.moveUpAnimation();
		// A reused coin may still be attached from an earlier use, and AndEngine rejects attaching
		// an entity that already has a parent.
		if (!moveableCoin.hasParent()) {
			this.attachChild(moveableCoin);
		}
	}
}
