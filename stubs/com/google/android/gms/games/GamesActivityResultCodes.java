/*
 * Stand-in for Google Play Games' GamesActivityResultCodes, written for this project: the result
 * code with which a games screen reports that the session is lost.
 */
package com.google.android.gms.games;

import android.app.Activity;

public final class GamesActivityResultCodes {

	public static final int RESULT_RECONNECT_REQUIRED = Activity.RESULT_FIRST_USER + 10000;

	private GamesActivityResultCodes() {
	}
}
