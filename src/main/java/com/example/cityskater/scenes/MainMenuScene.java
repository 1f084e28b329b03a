/*
 * Builds the main menu: a full-screen background, a title that slides in from the left, a skater
 * label that drops from above and then bobs in a loop, a play button that opens level selection,
 * and a sound toggle. The constructor sets up the scene data and music first, then attaches the
 * labels and the buttons. The sound toggle keeps three things in step: the GameManager enable
 * flag, the sprite's tile, and whether the menu music is playing.
 */
package com.example.cityskater.scenes;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.manager.SoundManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class MainMenuScene extends BaseScene {
	private SoundManager mSoundManager;
	/**
	 * Tile indices into soundTileRegion: tile 1 is shown while sound is enabled and tile 0 while
	 * it is disabled.
	 */
	private final int SOUND_ON = 1;
	private final int SOUND_OFF = 0;
	
	public MainMenuScene(NPOTTextureManager mTextureManager, SoundManager mSoundManager, CitySkater citySkater) {
		super(mTextureManager, citySkater);
		this.mSoundManager = mSoundManager;
		loadInitialData();
		addLabels();
		addButtons();
	}
	
	/**
	 * Chargement des données du menu principal
	 */
	private void loadInitialData() {
		setUserData(Constants.MENU_SCENE);
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.mainMenuBgRegion.deepCopy(), mVertexBufferObjectManager)));
		// Sound is re-enabled every time this scene is built, which matches the toggle starting on
		// SOUND_ON. The music is started only when it is not already playing, so coming back to
		// the menu does not restart it.
		GameManager.getInstance().setEnableSound(true);
		// With binding on action down, later move and up events keep going to the area that
		// received the down event.
		setTouchAreaBindingOnActionDownEnabled(true);
		
		if (GameManager.getInstance().isEnableSound() && !mSoundManager.mainMenuMusic.isPlaying()) {
			mSoundManager.mainMenuMusic.play();
		}
		GameManager.getInstance().setPlayMenuMusic(true);
	}
	
	/**
	 * Ajout des labels
	 */
	private void addLabels() {
		Sprite gameTitleSprite = new Sprite(-Constants.CAMERA_WIDTH * 0.3f, Constants.CAMERA_HEIGHT * 0.6f, mTextureManager.gameNameLblRegion.deepCopy(), mVertexBufferObjectManager);
		attachChild(gameTitleSprite);
		// Over one second the title moves from x = -0.3 × width to x = +0.3 × width.
		gameTitleSprite.registerEntityModifier(new MoveXModifier(1, -Constants.CAMERA_WIDTH * 0.3f, Constants.CAMERA_WIDTH * 0.3f, EaseLinear.getInstance()));
		
		final Sprite skaterSprite = new Sprite(Constants.CAMERA_WIDTH * 0.75f, -Constants.CAMERA_HEIGHT * 0.5f, mTextureManager.skaterLblRegion.deepCopy(), mVertexBufferObjectManager);
		attachChild(skaterSprite);
		// The skater drops from -0.5 × height to 0.5 × height in one second, and the listener
		// starts the bobbing only after it lands.
		skaterSprite.registerEntityModifier(new MoveYModifier(1, -Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// The Y position is read when the drop finishes, so the loop runs 50 units below
				// the landing point and back, taking 1.5 s per cycle.
				MoveYModifier moveDownModifier = new MoveYModifier(0.75f, skaterSprite.getY(), skaterSprite.getY() - 50, EaseLinear.getInstance());
				MoveYModifier moveUpModifier = new MoveYModifier(0.75f, skaterSprite.getY() - 50, skaterSprite.getY(), EaseLinear.getInstance());
				skaterSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(moveDownModifier, moveUpModifier)));
			}
		}, EaseLinear.getInstance()));
	}
	
	/**
	 * Ajout les boutons(jouer/son)
	 */
	private void addButtons() {
		ButtonSprite playSprite = new ButtonSprite(Constants.CAMERA_WIDTH * 0.25f, Constants.CAMERA_HEIGHT * 0.2f, mTextureManager.playBtnRegion.deepCopy(), mVertexBufferObjectManager, new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				citySkater.setScene(Constants.LEVEL_SELECT_SCENE);//Chargement de la selection de niveau
			}
		});
		registerTouchArea(playSprite);
		attachChild(playSprite);
		
		final AnimatedSprite soundSprite = new AnimatedSprite(0.9f * Constants.CAMERA_WIDTH, 0.85f * Constants.CAMERA_HEIGHT, mTextureManager.soundTileRegion.deepCopy(),
				mVertexBufferObjectManager) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean isEventHandled = false;
				// Only action down toggles, so a single tap flips the state once; move and up
				// events return false.
				if (pSceneTouchEvent.isActionDown()) {
					if (getCurrentTileIndex() == SOUND_ON) {
						setCurrentTileIndex(SOUND_OFF);
						GameManager.getInstance().setEnableSound(false);
						mSoundManager.mainMenuMusic.pause();
					} else {
						setCurrentTileIndex(SOUND_ON);
						GameManager.getInstance().setEnableSound(true);
						// Turning sound back on restarts the music from the beginning, while
						// turning it off only pauses it.
						mSoundManager.mainMenuMusic.seekTo(0);
						mSoundManager.mainMenuMusic.play();
					}
					isEventHandled = true;
				}
				return isEventHandled;
			}
		};
		// The initial tile matches the sound flag that loadInitialData set to enabled.
		soundSprite.setCurrentTileIndex(SOUND_ON);
		registerTouchArea(soundSprite);
		attachChild(soundSprite);
	}

}
