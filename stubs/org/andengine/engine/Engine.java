/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game: while started, a frame every 16 ms on the main looper, timed with
 * SystemClock.uptimeMillis. A frame runs the queued update-thread runnables, the engine's update
 * handlers, the scene, the camera (chase, HUD), then a draw pass that draws nothing but asks
 * culling-enabled entities whether they are culled. Touches go to the HUD, then to the scene.
 */
public class Engine {
	private static final long FRAME_DELAY_MILLIS_DEFAULT = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();

	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastTickMillis;
	private final Runnable mFrameRunnable = new Runnable() {
		@Override
		public void run() {
			Engine.this.onTick();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	// Getters

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	// Update handlers and update-thread runnables

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Queues a runnable for the start of the next frame. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	// Frames

	public synchronized boolean isRunning() {
		return this.mRunning;
	}

	/** Starts posting frames. */
	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrameRunnable, this.getFrameDelayMillis());
		}
	}

	/** Stops posting frames. */
	public synchronized void stop() {
		if (this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mFrameRunnable);
		}
	}

	/** Milliseconds between the end of one frame and the next. */
	protected long getFrameDelayMillis() {
		return Engine.FRAME_DELAY_MILLIS_DEFAULT;
	}

	private void onTick() {
		if (!this.isRunning()) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTickMillis) / 1000f;
		this.mLastTickMillis = now;
		this.onUpdate(secondsElapsed);
		if (this.isRunning()) {
			this.mHandler.postDelayed(this.mFrameRunnable, this.getFrameDelayMillis());
		}
	}

	/** One frame. */
	protected void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = this.mUpdateThreadRunnables.toArray(new Runnable[0]);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}

		for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}

		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);

		this.onDrawPass();
	}

	/** Walks the scene (and its child scene), then the HUD, as drawing would; draws nothing. */
	private void onDrawPass() {
		if (this.mScene != null) {
			this.walkForDraw(this.mScene);
		}
		final HUD hud = this.mCamera.getHUD();
		if (hud != null) {
			this.walkForDraw(hud);
		}
	}

	/** Skips invisible and culled entities with their children. */
	private void walkForDraw(final IEntity pEntity) {
		if (!pEntity.isVisible()) {
			return;
		}
		if (pEntity.isCullingEnabled() && pEntity.isCulled(this.mCamera)) {
			return;
		}
		final boolean childSceneModalDraw = (pEntity instanceof Scene) && ((Scene) pEntity).isChildSceneModalDraw();
		if (!childSceneModalDraw) {
			for (int i = 0; i < pEntity.getChildCount(); i++) {
				this.walkForDraw(pEntity.getChildByIndex(i));
			}
		}
		if (pEntity instanceof Scene) {
			final Scene childScene = ((Scene) pEntity).getChildScene();
			if (childScene != null) {
				this.walkForDraw(childScene);
			}
		}
	}

	// Touch

	/**
	 * Hands a view touch (pixels, y down) to the HUD in camera-relative coordinates, and if the
	 * HUD does not take it, to the scene in scene coordinates.
	 */
	public boolean onTouchEvent(final MotionEvent pMotionEvent, final float pViewWidth, final float pViewHeight) {
		int action = pMotionEvent.getActionMasked();
		final int pointerIndex = pMotionEvent.getActionIndex();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		final float cameraX = pMotionEvent.getX(pointerIndex) / pViewWidth * this.mCamera.getCameraSceneWidth();
		final float cameraY = (1 - pMotionEvent.getY(pointerIndex) / pViewHeight) * this.mCamera.getCameraSceneHeight();

		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.isVisible()) {
			if (hud.onSceneTouchEvent(TouchEvent.obtain(cameraX, cameraY, action, pMotionEvent))) {
				return true;
			}
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			final float zoom = this.mCamera.getZoomFactor();
			final float sceneX = this.mCamera.getXMin() + cameraX / zoom;
			final float sceneY = this.mCamera.getYMin() + cameraY / zoom;
			return scene.onSceneTouchEvent(TouchEvent.obtain(sceneX, sceneY, action, pMotionEvent));
		}
		return false;
	}
}
