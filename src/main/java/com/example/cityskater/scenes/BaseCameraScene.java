/*
 * Camera-bound base scene. It keeps the game activity, texture manager and vertex buffer manager
 * for subclasses and can clear its own content on the update thread. On back it also clears any
 * child scene before returning.
 */
package com.example.cityskater.scenes;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.NPOTTextureManager;

import org.andengine.entity.scene.CameraScene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseCameraScene extends CameraScene {

	protected CitySkater citySkater;
	protected NPOTTextureManager mTextureManager;
	protected VertexBufferObjectManager mVertexBufferObjectManager;

	public BaseCameraScene(NPOTTextureManager mTextureManager, CitySkater citySkater) {
		super(citySkater.getEngine().getCamera());
		this.mTextureManager = mTextureManager;
		this.citySkater = citySkater;
		mVertexBufferObjectManager = citySkater.getVertexBufferObjectManager();
	}

	public void clearScene() {
		// Clearing is queued on the update thread, so the scene still holds its children,
		// modifiers, touch areas and handlers when this method returns.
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
		BaseCameraScene childScene = (BaseCameraScene) this.getChildScene();
		if(childScene != null) {
			childScene.clearScene();
		}
		// User data is overwritten before super.back(), so anything reading it after back sees the
		// game scene id.
		setUserData(Constants.GAME_SCENE);
		super.back();
	}

}
