/*
 * Gives the screen height in pixels, read from the activity's display metrics on each call.
 */
package com.wellevex.babyact.dateSelect;

import android.app.Activity;

public class ScreenInfo {
	private final Activity activity;

	public ScreenInfo(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @return the screen height in pixels
	 */
	public int getHeight() {
		// Read fresh on every call, so a rotation is reflected the next time it is called.
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
