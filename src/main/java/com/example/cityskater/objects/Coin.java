/*
 * A collectible coin that adds itself to the level total when it is built and to the collected
 * count when the character touches it. Each construction adds one to GameManager's total, so the
 * total equals the number of coins created. On the first touch it hides and freezes itself and
 * adds one to the collected count. It then asks the HUD for a flying coin, plays the coin sound if
 * sound is enabled and rewrites the shared coin text.
 */
package com.example.cityskater.objects;

import com.example.cityskater.common.Constants;
import com.example.cityskater.game.GameHUD;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.SoundManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Coin extends AnimatedSprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private SoundManager mSoundManager;
	/**
	 * Set on the first hit so the coin is counted only once.
	 */
	private boolean destroyed;

	private GameHUD gameHUD;

	// ===========================================================
	// Constructors
	// ===========================================================
	public Coin(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			SoundManager mSoundManager, GameHUD gameHUD) {
		super(pX, pY, pTiledTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.mSoundManager = mSoundManager;
		this.gameHUD = gameHUD;
		animate(Constants.COIN_ANIM_SPEED);
		setCullingEnabled(true);
		GameManager.getInstance().setTotalCoins(GameManager.getInstance().getTotalCoins() + 1);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (GameManager.getInstance().getMainCharacter().collidesWith(this) && !destroyed) {
			destroyed = true;
			setVisible(false);
			setIgnoreUpdate(true);
			GameManager.getInstance().setCoinCounter(GameManager.getInstance().getCoinCounter() + 1);
			gameHUD.addMoveableCoin();
			setCoinText();
		}
	}

	private void setCoinText() {
		if (GameManager.getInstance().isEnableSound()) {
			mSoundManager.coinSound.play();
		}
		// The text reads collected over total, e.g. 3 of 20 coins gives "3/20".
		String coinStr = new StringBuilder(String.valueOf(GameManager.getInstance().getCoinCounter())).append("/")
				.append(GameManager.getInstance().getTotalCoins()).toString();
		GameManager.getInstance().getCoinText().setText(coinStr);
	}

}
