/*
 * Builds the end-of-level overlay on the game camera. It tags itself with the game-over id and
 * hides the HUD. It then draws pass or fail art with the matching sound, and awards and stores
 * stars from the share of coins collected. It offers menu and restart buttons, plus a next-level
 * button after a completed level below the last. The constructor runs data loading, labels and
 * buttons in that order, and attach order sets draw order, so the buttons end up above the
 * backdrop. Every button stops both end sounds before calling setScene.
 */
package com.example.cityskater.scenes;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.game.GameHUD;
import com.example.cityskater.manager.GameDataManager;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.manager.SoundManager;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class GameOverScene extends BaseCameraScene {

	private SoundManager mSoundManager;
	private GameDataManager gameDataManager;
	private GameHUD gameHUD;
	private SmoothCamera smoothCamera;

	public GameOverScene(NPOTTextureManager mTextureManager, SoundManager mSoundManager, GameDataManager gameDataManager, CitySkater citySkater) {
		super(mTextureManager, citySkater);
		this.mSoundManager = mSoundManager;
		this.gameDataManager = gameDataManager;

		loadInitialData();
		addLabels();
		addButtons();
	}

	private void loadInitialData() {
		setUserData(Constants.GAME_OVER_SCENE);
		setBackgroundEnabled(false);
		GameManager.getInstance().setWaitTime(2);

		// These casts assume the engine runs a SmoothCamera whose HUD is a GameHUD.
		smoothCamera = (SmoothCamera) citySkater.getEngine().getCamera();
		gameHUD = (GameHUD) smoothCamera.getHUD();
		gameHUD.setVisible(false);

		// With binding on action down, a touch that starts on a button keeps going to that button
		// for its later move and up events.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	private void addLabels() {
		// full-screen transparent overlay
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH,  Constants.CAMERA_HEIGHT, mTextureManager.transparentBgRegion.deepCopy(),  mVertexBufferObjectManager));
		// background
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, mTextureManager.gameOverBgRegion.deepCopy(), mVertexBufferObjectManager));
		// level lbl
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.85f, mTextureManager.levelLblRegion.deepCopy(), mVertexBufferObjectManager));
		// level complete: show the complete label, character and earned stars
		if(GameManager.getInstance().isLevelComplete()) {
			if(GameManager.getInstance().isEnableSound())
				mSoundManager.levelCompleteSound.play();

			// complete lbl
			attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.725f, mTextureManager.completeLblRegion.deepCopy(), mVertexBufferObjectManager));
			// level complete character
			attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.3f, Constants.CAMERA_HEIGHT * 0.4f, mTextureManager.charLevelCompleteRegion.deepCopy(), mVertexBufferObjectManager));
			// add stars
			addStars();
		} else {
			if(GameManager.getInstance().isEnableSound())
				mSoundManager.levelFailSound.play();
			// failed lbl
			attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.725f, mTextureManager.failLblRegion.deepCopy(), mVertexBufferObjectManager));
			// level fail character
			attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.3f, Constants.CAMERA_HEIGHT * 0.4f, mTextureManager.charLevelFailRegion.deepCopy(), mVertexBufferObjectManager));

		}
	}

	private void addStars() {
		// set star initial X Y
		float starX = Constants.CAMERA_WIDTH * 0.45f;
		float starY = Constants.CAMERA_HEIGHT * 0.5f;

		int levelStarNumber = 0;
		// Stars come from the percent of coins collected. For example, 8 of 10 coins gives 80,
		// which is above 10 and not below 75 but below 90, so 2 stars; 9 of 10 gives 90 and 3
		// stars. With zero total coins the float division gives NaN or infinity, and NaN fails
		// every test and leaves 0 stars.
		float percentageOfStar = GameManager.getInstance().getCoinCounter() * 100.0f / GameManager.getInstance().getTotalCoins();

		if(percentageOfStar <= 10)
			levelStarNumber = 0;
		else if(percentageOfStar > 10 && percentageOfStar < 75 )
			levelStarNumber = 1;
		else if(percentageOfStar < 90)
			levelStarNumber = 2;
		else if(percentageOfStar >= 90)
			levelStarNumber = 3;

		// The star count is stored before any star sprite is drawn, including when it is 0.
		gameDataManager.storeLevelStar(levelStarNumber);
		for(int i = 0; i < levelStarNumber; ++i) {
			attachChild(new Sprite(starX, starY, mTextureManager.starRegion.deepCopy(), mVertexBufferObjectManager));
			// Each star sits 1.2 star widths right of the previous one, starting at 45% of the
			// camera width.
			starX += (mTextureManager.starRegion.getWidth() * 1.2f);
		}
		
	}

	private void addButtons() {
		// button x-y pos
		float btnX = Constants.CAMERA_WIDTH * 0.5f, btnY = Constants.CAMERA_HEIGHT * 0.25f;

		// MENU SCENE button
		ButtonSprite menuButtonSprite = new ButtonSprite(btnX, btnY, mTextureManager.menuBtnRegion.deepCopy(), mVertexBufferObjectManager, new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The menu button first turns off game texture loading on the shared GameManager,
				// then goes through the loading scene.
				stopSound();
				GameManager.getInstance().setLoadGameTexture(false);
				citySkater.setScene(Constants.LOADING_SCENE);
			}
		});
		registerTouchArea(menuButtonSprite);
		attachChild(menuButtonSprite);
		btnX += (menuButtonSprite.getWidth() * 1.2f);

		// restart button
		ButtonSprite replayButtonSprite = new ButtonSprite(btnX, btnY, mTextureManager.restartBtnRegion.deepCopy(), mVertexBufferObjectManager, new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				stopSound();
				// Restart empties the shared terrain and object lists before switching back to the
				// game scene.
				GameManager.getInstance().getTerrainList().clear();
				GameManager.getInstance().getObjectList().clear();
				citySkater.setScene(Constants.GAME_SCENE);
			}
		});
		registerTouchArea(replayButtonSprite);
		attachChild(replayButtonSprite);
		
		// next level button
		if(GameManager.getInstance().getLevelId() < Constants.LAST_LEVEL && GameManager.getInstance().isLevelComplete()) {
			btnX += (menuButtonSprite.getWidth() * 1.2f);
			ButtonSprite nextLevelButtonSprite = new ButtonSprite(btnX, btnY, mTextureManager.nextLevelBtnRegion.deepCopy(), mVertexBufferObjectManager, new ButtonSprite.OnClickListener() {
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					stopSound();
					// The level id is raised by one before the lists are cleared and the loading
					// scene is set.
					GameManager.getInstance().setLevelId(GameManager.getInstance().getLevelId() + 1);
					GameManager.getInstance().getTerrainList().clear();
					GameManager.getInstance().getObjectList().clear();
					citySkater.setScene(Constants.LOADING_SCENE);
				}
			});
			registerTouchArea(nextLevelButtonSprite);
			attachChild(nextLevelButtonSprite);
		}
	}

	private void stopSound() {
		// Both sounds are stopped whichever one played, so callers need not know the outcome.
		mSoundManager.levelCompleteSound.stop();
		mSoundManager.levelFailSound.stop();
	}

}
