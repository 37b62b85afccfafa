/*
 * Stand-in for EasyTracker of the Google Analytics SDK for Android (v2), which no registry reached
 * here serves. Analytics is an outside service: this sends nothing and only writes each screen's
 * start and stop to Android's log.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

public class EasyTracker {

	private static final String TAG = "EasyTracker";
	private static EasyTracker instance;

	public static synchronized EasyTracker getInstance() {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	/**
	 * The SDK's tracker reports the start to the analytics service. Here only the line
	 * "activityStart" plus the class name goes to the log under this tag. The tests read that
	 * prefix back, so changing it breaks them.
	 */
	public void activityStart(Activity activity) {
		Log.i(TAG, "activityStart " + activity.getClass().getName());
	}

	public void activityStop(Activity activity) {
		Log.i(TAG, "activityStop " + activity.getClass().getName());
	}
}
