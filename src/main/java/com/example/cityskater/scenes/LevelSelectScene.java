/*
 * Shows a 4 by 6 grid of numbered level buttons over a background and starts menu music. Each
 * button carries its level number as user data and shows up to three stars from the saved star
 * counts. Clicking a button stores that level in GameManager and switches to the loading scene. It
 * also sets GameManager's wait time, which GameScene's start timer later reads.
 */
package com.example.cityskater.scenes;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameDataManager;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.manager.SoundManager;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class LevelSelectScene extends BaseScene {
	
	// ====================================================
	// VARIABLES
	// ====================================================
	private final int TOTAL_ROWS = 4;
	/**
	 * Together with TOTAL_ROWS this gives 24 buttons, numbered 1 to 24.
	 */
	private final int TOTAL_COLS = 6;
	private final int TOTAL_STARS = 3;
	
	private SoundManager mSoundManager;
	private GameDataManager gameDataManager;

	
	// ====================================================
    // CONSTRUCTOR
    // ====================================================
	
	public LevelSelectScene(
			NPOTTextureManager textureManager,
			SoundManager soundManager,
			GameDataManager gameDataManager,
			CitySkater cityskater){
		super(textureManager, cityskater);
		
		this.mSoundManager = soundManager;
		this.gameDataManager = gameDataManager;
		
		loadInitialData();
    	addLabels();
    	addButtons();
	}
	
	// ====================================================
	// Initial Data
	// ====================================================

    private void loadInitialData(){
    	
    	setUserData(Constants.LEVEL_SELECT_SCENE);
    	
    	// GameScene uses this value as the length of its start timer.
    	GameManager.getInstance().setWaitTime(5f);
    	
    	setBackground(new SpriteBackground(new Sprite(
				   Constants.CAMERA_WIDTH * 0.5f,
				   Constants.CAMERA_HEIGHT * 0.5f,
				   Constants.CAMERA_WIDTH,
				   Constants.CAMERA_HEIGHT,
				   mTextureManager.levelSelectBgRegion.deepCopy(),
				   mVertexBufferObjectManager)));
    	
    	// Binds a touch to the button it started on, so later move and up events go to that same
    	// button.
    	setTouchAreaBindingOnActionDownEnabled(true);
    	
    	//Added Menu Music if enabled
        if (GameManager.getInstance().isEnableSound()
        		&& !mSoundManager.mainMenuMusic.isPlaying()) {
        	mSoundManager.gameMusic.pause();
    		mSoundManager.mainMenuMusic.seekTo(0);
    		mSoundManager.mainMenuMusic.play();
        }
        
        GameManager.getInstance().setPlayMenuMusic(true);
        
    }
	
	private void addLabels(){
		attachChild(new Sprite(
				 Constants.CAMERA_WIDTH * 0.515f,
				 Constants.CAMERA_HEIGHT * 0.8f,
				 mTextureManager.levelSelectLblRegion.deepCopy(),
				 mVertexBufferObjectManager));
	}

	private void addButtons(){
		// Buttons advance by 0.9 of their unscaled width, while setScale(0.7) draws them at 0.7,
		// leaving a gap of 0.2 widths between buttons.
		float startX = Constants.CAMERA_WIDTH * 0.175f;
		float startY = Constants.CAMERA_HEIGHT * 0.65f;
		float pX = startX;
		float pY = startY;
		int levelCounter = 1;
		
		// Indexed with levelCounter - 1 for levels 1 to 24, so the array needs at least 24
		// entries.
		int[] levelStars = gameDataManager.retrieveLevelStar();
		
		for(int row = 0; row < TOTAL_ROWS; row++){
			for(int col = 0; col < TOTAL_COLS; col++){
				
				ButtonSprite levelBtnSprite = new ButtonSprite(
						pX, 
						pY, 
						mTextureManager.levelSelectBtnRegion.deepCopy(), 
						mVertexBufferObjectManager,
						new ButtonSprite.OnClickListener() {
							
							@Override
							public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
									float pTouchAreaLocalY) {
						
								// The number is read back from the user-data string set below,
								// e.g. "7" gives level 7.
								GameManager.getInstance().setLevelId(
										Integer.parseInt(pButtonSprite.getUserData().toString()));
								// All 24 buttons pass this check, so every one of them opens the
								// loading scene.
								if(GameManager.getInstance().getLevelId() < 25){

									GameManager.getInstance().setLoadGameTexture(true);
									citySkater.setScene(Constants.LOADING_SCENE);
								}
							}
				});
				
				//Add Level Text
				levelBtnSprite.attachChild(new Text(
						levelBtnSprite.getWidthScaled() * 0.4f,
						levelBtnSprite.getHeightScaled() * 0.50f,
						mTextureManager.chalkDustFont, 
						String.valueOf(levelCounter),
						mVertexBufferObjectManager));
				
				levelBtnSprite.setUserData(String.valueOf(levelCounter));
				levelBtnSprite.setScale(0.7f);
				
				registerTouchArea(levelBtnSprite);
				attachChild(levelBtnSprite);
				
				addStars(levelBtnSprite, levelStars[levelCounter-1]);
				
				levelCounter++;
				pX += (levelBtnSprite.getWidth() * 0.9f);
			}
			
			// Each row moves down by 0.725 of the region height and x goes back to the first
			// column.
			pY -= (mTextureManager.levelSelectBtnRegion.getHeight()) * 0.725f;
			pX = startX;
		}
	}
	
	private void addStars(ButtonSprite pButtonSprite, int levelStar){
		// Stars stack down from near the button's top-right corner, each one a full star height
		// below the last.
		float startX = pButtonSprite.getWidth() * 0.775f;
		float startY = pButtonSprite.getHeight() * 0.775f;
		float pY = startY;
		
		for(int i = 1; i <= TOTAL_STARS; i++){
			AnimatedSprite starSprite = new AnimatedSprite(
					startX, 
					pY, 
					mTextureManager.starTileRegion.deepCopy(), 
					mVertexBufferObjectManager);
			
			
			starSprite.setScale(0.8f);
			
			//Show an empty star for stars not earned
			if(i > levelStar){
				starSprite.setCurrentTileIndex(1);
			}
				
			pButtonSprite.attachChild(starSprite);
			pY -= starSprite.getHeight();
		}
	}
}
