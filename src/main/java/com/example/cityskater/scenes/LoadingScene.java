package com.example.cityskater.scenes;

import android.content.Context;
import android.os.AsyncTask;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.LevelManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.parsing.Child;

import java.util.ArrayList;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.text.Text;

public class LoadingScene extends BaseScene {
	
	public LoadingScene(NPOTTextureManager mTextureManager, CitySkater citySkater) {
		super(mTextureManager, citySkater);
		loadInitialData();
		loadGameTexture();
	}
	
	/**
	 * Chargement des données de l'écran de chargement
	 */
	private void loadInitialData() {
		setUserData(Constants.SPLASH_SCENE);
		//Inhibition du HUD
		HUD gameHUD = citySkater.getEngine().getCamera().getHUD();
		// The HUD may not have been created yet, so it is hidden only when present.
		if (gameHUD != null)
		gameHUD.setVisible(false);
		//Initialisation de la camera
		resetCameraPosition();
		
		Text text = new Text(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, mTextureManager.chalkDustLargeFont, "Loading ...", mVertexBufferObjectManager);
		attachChild(text);
	}

	/**
	 * Remise à zero de la caméra
	 */
	private void resetCameraPosition() {
		// Assumes the engine camera is a SmoothCamera; any other camera type throws
		// ClassCastException here.
		SmoothCamera smoothCamera = (SmoothCamera) citySkater.getEngine().getCamera();
		// Drops the chase entity and resets zoom and centre at once, so text placed at the screen
		// centre shows even after a zoomed, moving game camera.
		smoothCamera.setChaseEntity(null);
		smoothCamera.setZoomFactorDirect(1);
		smoothCamera.setCenterDirect(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f);
	}
	
	/**
	 * Chargement asynchrone des textures
	 */
	private void loadGameTexture() {
		// AsyncTask must be created and executed on the UI thread, so the task is posted there
		// rather than started from the engine thread.
		citySkater.runOnUiThread(new Runnable() {
			@Override
			public void run()  {
				new AsyncTaskLoader().execute(citySkater);
			}
		});
	}
	
	/**
	 * Chargement du niveau courant (XML)
	 */
	private void loadXMLLevel() {
		LevelManager mLevelManager = new LevelManager(this, citySkater);
		ArrayList<Child> childList = mLevelManager.loadLevel("game/levels/level" + GameManager.getInstance().getLevelId() + ".xml");
		GameManager.getInstance().setChildList(childList);
	}
	
	/**
	 * AsyncTask
	 */
	private class AsyncTaskLoader extends AsyncTask<Context, Void, Boolean> {
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Reads the same flag as doInBackground, so it chooses the scene that matches the
			// textures just loaded: the game or the level selection.
			if (GameManager.getInstance().isLoadGameTexture()) {
				citySkater.setScene(Constants.GAME_SCENE);//Chargement de la scene du jeu
			}
			else {
				citySkater.setScene(Constants.LEVEL_SELECT_SCENE);//Chargement de la selection de niveau
			}
		}

		@Override
		protected Boolean doInBackground(Context... params) {
			if (GameManager.getInstance().isLoadGameTexture()) {
				// Clears every texture first so a repeated game load does not keep the previous
				// level's textures; menu and level selection are dropped because the game scene
				// replaces them.
				mTextureManager.unloadMainMenuTexture();
				mTextureManager.unloadLevelSelectionTexture();
				mTextureManager.unloadGameTexture();
				mTextureManager.unloadGameOverTexture();
				// The level XML is parsed before the game textures load, and the resulting child
				// list is stored in GameManager for the game scene to read.
				loadXMLLevel();
				mTextureManager.loadGameTexture();
				mTextureManager.loadGameOverTexture();
			}
			else {
				mTextureManager.unloadGameTexture();
				mTextureManager.unloadGameOverTexture();
				mTextureManager.loadLevelSelectionTexture();
				mTextureManager.loadMainMenuTexture();
			}
			return true;
		}
	}
	
}
