/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/**
 * An engine whose frames come no more often than the given rate.
 */
public class LimitedFPSEngine extends Engine {
	private final long mFrameDelayMillis;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFrameDelayMillis = Math.round(1000.0 / pFramesPerSecond);
	}

	@Override
	protected long getFrameDelayMillis() {
		return this.mFrameDelayMillis;
	}
}
