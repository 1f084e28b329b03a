package com.example.cityskater.scenes;

import android.content.Context;
import android.os.AsyncTask;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.NPOTTextureManager;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
	
	public SplashScene(NPOTTextureManager mTextureManager, CitySkater citySkater) {
		super(mTextureManager, citySkater);
		loadInitialData();
		loadMenuTexture();
	}
	
	/**
	 * Chargement des données du Splash
	 */
	private void loadInitialData() {
		setUserData(Constants.SPLASH_SCENE);
		setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.loadingBgRegion.deepCopy(), mVertexBufferObjectManager)));
	}
	
	/**
	 * Chargement du menu principal
	 */
	private void loadMenuTexture() {
		// AsyncTask has to be started on the UI thread, so the task launch is posted there.
		citySkater.runOnUiThread(new Runnable() {
			@Override
			public void run()  {
				new AsyncTaskLoader().execute(citySkater);
			}
		});
	}
	
	/**
	 * AsyncTask
	 */
	private class AsyncTaskLoader extends AsyncTask<Context, Void, Boolean> {
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Runs on the UI thread once loading ends and always moves to the main menu.
			citySkater.setScene(Constants.MENU_SCENE);//Chargement du menu principal
			// The splash texture is unloaded only after the menu is shown, so it stays valid while
			// this scene is shown.
			mTextureManager.unloadSplashTexture();
		}

		@Override
		protected Boolean doInBackground(Context... params) {
			mTextureManager.loadLevelSelectionTexture();
			mTextureManager.loadMainMenuTexture();
			return true;
		}
	}
}
