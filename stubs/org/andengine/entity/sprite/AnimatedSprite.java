/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite over a tiled region, one tile the size of the sprite. It shows its current tile and
 * can step through a range of tiles by update time.
 */
public class AnimatedSprite extends Sprite {
	/** The loop count of an animation that loops without end. */
	public static final int LOOP_CONTINUOUS = -1;

	private int mCurrentTileIndex;

	private boolean mAnimationRunning;
	/** Bumped by every animate/stop call, so a listener that starts a new animation ends the old one. */
	private int mAnimationGeneration;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrameCount;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationStarted;
	private int mCurrentFrame;
	private float mFrameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) this.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
		this.mAnimationGeneration++;
	}

	/** Loops over all tiles, each shown for the given milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[this.getTiledTextureRegion().getTileCount()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, 0, durations.length - 1, true, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	/**
	 * Shows the tiles first..last, each for its duration in milliseconds, once or in a loop;
	 * replaces any running animation.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mAnimationGeneration++;
		this.mAnimationRunning = true;
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mFrameCount = pLastTileIndex - pFirstTileIndex + 1;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationStarted = false;
		this.mCurrentFrame = 0;
		this.mFrameMillisElapsed = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.updateAnimation(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/** Steps the running animation; stops as soon as a listener replaces or stops it. */
	private void updateAnimation(final float pSecondsElapsed) {
		final int generation = this.mAnimationGeneration;
		final IAnimationListener listener = this.mAnimationListener;
		final int initialLoopCount = this.mLoop ? LOOP_CONTINUOUS : 1;
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			if (listener != null) {
				listener.onAnimationStarted(this, initialLoopCount);
				if (generation != this.mAnimationGeneration) {
					return;
				}
			}
		}
		this.mFrameMillisElapsed += pSecondsElapsed * 1000;
		while (this.mFrameMillisElapsed >= Math.max(1, this.mFrameDurations[this.mCurrentFrame])) {
			this.mFrameMillisElapsed -= Math.max(1, this.mFrameDurations[this.mCurrentFrame]);
			final int oldTileIndex = this.mCurrentTileIndex;
			if (this.mCurrentFrame < this.mFrameCount - 1) {
				this.mCurrentFrame++;
			} else if (this.mLoop) {
				this.mCurrentFrame = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, LOOP_CONTINUOUS, initialLoopCount);
					if (generation != this.mAnimationGeneration) {
						return;
					}
				}
			} else {
				/* A single run ends on its last frame. */
				this.mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, 0, initialLoopCount);
					if (generation != this.mAnimationGeneration) {
						return;
					}
					listener.onAnimationFinished(this);
				}
				return;
			}
			this.mCurrentTileIndex = this.mFirstTileIndex + this.mCurrentFrame;
			if (listener != null && oldTileIndex != this.mCurrentTileIndex) {
				listener.onAnimationFrameChanged(this, oldTileIndex, this.mCurrentTileIndex);
				if (generation != this.mAnimationGeneration) {
					return;
				}
			}
		}
	}

	/**
	 * Told when an animation starts (its first update), changes frame, finishes a loop and ends.
	 */
	public interface IAnimationListener {
		public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount);

		public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex);

		public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount);

		public void onAnimationFinished(final AnimatedSprite pAnimatedSprite);
	}
}
