/*
 * Runs the game as an AndEngine activity. It sizes a camera to the device's aspect ratio, builds a
 * 60 FPS engine, loads textures, the game data manager and sounds, and then opens on a splash
 * scene. Every later scene change goes through setScene, which clears the current scene, builds
 * the next one from the shared managers and hands it to the engine. The back key reads the current
 * scene's id from its user data and picks the scene to go to. Pause and resume stop or restart
 * music according to GameManager's sound flags.
 */
package com.example.cityskater;

import android.view.Display;
import android.view.KeyEvent;

import com.example.cityskater.common.BaseCamera;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameDataManager;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.manager.SoundManager;
import com.example.cityskater.scenes.BaseScene;
import com.example.cityskater.scenes.GameScene;
import com.example.cityskater.scenes.LevelSelectScene;
import com.example.cityskater.scenes.LoadingScene;
import com.example.cityskater.scenes.MainMenuScene;
import com.example.cityskater.scenes.SplashScene;
import com.revmob.RevMob;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class CitySkater extends SimpleBaseGameActivity {
	// ===========================================================
	// Fields
	// ===========================================================
	private BaseCamera mCamera;
	/**
	 * Created in onCreateResources and passed to every scene constructor in this class, together
	 * with the sound and game data managers.
	 */
	private NPOTTextureManager mTextureManager;
	private SoundManager mSoundManager;
	private GameDataManager gameDataManager;
	/**
	 * The scene currently set on the engine. onKeyDown parses its user data as a scene id, and
	 * onResume and onPause touch music only once it is non-null.
	 */
	private BaseScene mScene;
	private RevMob revmob;

	/**
	 * calculateCameraResolution must run first, because both the camera and the
	 * RatioResolutionPolicy read Constants.CAMERA_HEIGHT, which that method overwrites.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		calculateCameraResolution();
		mCamera = new BaseCamera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, Constants.MAX_VELOCITY_X, Constants.MAX_VELOCITY_Y, Constants.MAX_ZOOM_FACTOR_CHANGE);
		// With bounds turned off, the camera is not clamped to any rectangle, so it can move
		// anywhere the level goes.
		mCamera.setBoundsEnabled(false);

		// The first argument requests fullscreen. The ratio policy keeps
		// CAMERA_WIDTH:CAMERA_HEIGHT, which after the resize equals the screen's own ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), mCamera);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return engineOptions;
	}

	/**
	 * Keeps the camera width fixed and derives the height from the screen's aspect ratio. For
	 * example, on a 1280x720 screen the ratio is 1024/1280 = 0.8, so CAMERA_HEIGHT becomes 720 x
	 * 0.8 = 576.
	 */
	private void calculateCameraResolution(){
	    // Get screen width and height
		Display display = getWindowManager().getDefaultDisplay();
		float screenWidth = display.getWidth();
		float screenHeight = display.getHeight();

		// camera ratio = 1024/screenWidth, where 1024 is the standard width for camera
		float cameraRatio = Constants.CAMERA_WIDTH/screenWidth;

		// Scale camera height so the camera matches the screen's aspect ratio
		Constants.CAMERA_HEIGHT = screenHeight * cameraRatio;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	protected void onCreateResources() throws IOException {
		// The splash texture is loaded first so that onCreateScene can show SplashScene. The other
		// texture groups are set up through their prepare methods.
		mTextureManager = new NPOTTextureManager(this);
		mTextureManager.loadSplashTexture();
		mTextureManager.prepareGameTexture();
		mTextureManager.prepareMainMenuTexture();
		mTextureManager.prepareGameOverTexture();
		mTextureManager.prepareLevelSelectionTexture();
		gameDataManager = new GameDataManager(this);
		mSoundManager = new SoundManager(this);
	}

	@Override
	protected Scene onCreateScene() {
		// Logs the frame rate from the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new SplashScene(mTextureManager,this);
		
		return mScene;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process after the activity is destroyed, so static state such as
		// Constants.CAMERA_HEIGHT is computed again on the next launch.
		System.exit(0);
	}

    /**
     * Ids come from Constants. For an id with no case here, such as SPLASH_SCENE or
     * GAME_OVER_SCENE, mScene stays as the scene that was just cleared and is set on the engine
     * again. The menu, level-select and game cases show a fullscreen ad from the locally started
     * RevMob instance; the loading case does not.
     */
    public void setScene(int sceneId){
        this.revmob = RevMob.start(this);
        RevMob revmob = RevMob.start(this, "YOUR_REVMOB_APP_ID");

        // The outgoing scene is cleared before the next one is built.
        mScene.clearScene();
        switch (sceneId){
            case Constants.LOADING_SCENE:
                mScene = new LoadingScene(mTextureManager,this);
                break;

            case Constants.MENU_SCENE:
                revmob.showFullscreen(this);
                mScene = new MainMenuScene(mTextureManager, mSoundManager,this);
                break;

            case Constants.LEVEL_SELECT_SCENE:
                revmob.showFullscreen(this);
                mScene = new LevelSelectScene(mTextureManager, mSoundManager, gameDataManager,this);
                break;

            case Constants.GAME_SCENE:
                mScene = new GameScene(mTextureManager, mSoundManager, gameDataManager,this);
                revmob.showFullscreen(this);
                break;
        }
        getEngine().setScene(mScene);
    }

	/**
	 * Handles only back-key down events and returns true for them, even when the scene id matches
	 * no case, so the system's default back handling does not run. Every other key returns false.
	 * The scene's user data must turn into a numeric string, or parseInt throws.
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean isUsed = false;
		
		if (mScene != null && pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			int sceneId = Integer.parseInt(mScene.getUserData().toString());
			isUsed = true;
			
			switch (sceneId) {
			case Constants.LEVEL_SELECT_SCENE:
				// Back from level select returns to the menu.
				setScene(Constants.MENU_SCENE);
				break;
				
			case Constants.GAME_SCENE:
				// Leaving a game or game-over scene clears GameManager's load-game-texture flag
				// before routing through the loading scene.
				GameManager.getInstance().setLoadGameTexture(false);
				setScene(Constants.LOADING_SCENE);
				break;
				
			case Constants.GAME_OVER_SCENE:
				GameManager.getInstance().setLoadGameTexture(false);
				setScene(Constants.LOADING_SCENE);
				break;
				
			case Constants.MENU_SCENE:
				// Back on the menu finishes the activity, and onDestroy then exits the process.
				finish();
				setScene(Constants.MENU_SCENE);
				break;
				
			default:
				break;
			}
		} else {
			isUsed = false;
		} 
		
		return isUsed;
	}
	
	/**
	 * Restarts whichever track GameManager marks as current. This happens only when sound is
	 * enabled and a scene exists, so nothing plays while mScene is still null.
	 */
	@Override
	protected synchronized void onResume() {
		super.onResume();
		if (GameManager.getInstance().isEnableSound() && mScene != null) {
			if (GameManager.getInstance().isPlayMenuMusic()) {
				mSoundManager.mainMenuMusic.play();
			} else {
				mSoundManager.gameMusic.play();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (GameManager.getInstance().isEnableSound() && mScene != null) {
			mSoundManager.mainMenuMusic.pause();
			mSoundManager.gameMusic.pause();
		}
	}
}
