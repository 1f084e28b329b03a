/*
 * Abstract base for full scenes. It keeps the game activity, texture manager and vertex buffer
 * manager for subclasses, and resets its user data to the game scene id on back.
 */
package com.example.cityskater.scenes;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.NPOTTextureManager;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract  class BaseScene extends Scene {

	protected CitySkater citySkater;
	protected NPOTTextureManager mTextureManager;
	protected VertexBufferObjectManager mVertexBufferObjectManager;

	public BaseScene(NPOTTextureManager mTextureManager, CitySkater citySkater) {
		this.mTextureManager = mTextureManager;
		this.citySkater = citySkater;
		mVertexBufferObjectManager = citySkater.getVertexBufferObjectManager();
	}

	public void clearScene() {
		// The clearing runs later on the engine's update thread, so callers should not expect an
		// empty scene right after this method returns.
		citySkater.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}

	@Override
	public void back() {
		// User data is overwritten before super.back(), so anything reading it after back sees the
		// game scene id.
		setUserData(Constants.GAME_SCENE);
		super.back();
	}

}
