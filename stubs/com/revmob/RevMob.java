/*
 * Stand-in for the RevMob ad SDK, written for this game from its calls; shows no ads.
 */
package com.revmob;

import android.app.Activity;
import android.util.Log;

/**
 * The ad session: start gives the instance, showFullscreen only logs.
 */
public class RevMob {
	private static final String TAG = "RevMob";

	private final String mAppId;

	private RevMob(final String pAppId) {
		this.mAppId = pAppId;
	}

	public static RevMob start(final Activity pActivity) {
		return RevMob.start(pActivity, null);
	}

	/** Starts a session for the given app id. */
	public static RevMob start(final Activity pActivity, final String pAppId) {
		return new RevMob(pAppId);
	}

	/** Logs the request; no ad is shown. */
	public void showFullscreen(final Activity pActivity) {
		Log.i(TAG, "showFullscreen (no ad shown, app id " + this.mAppId + ")");
	}
}
