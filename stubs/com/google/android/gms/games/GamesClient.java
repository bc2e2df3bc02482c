/*
 * Stand-in for Google Play Games' GamesClient, written for this project: it takes the view and
 * the gravity at which the games popups would show.
 */
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {

	private View viewForPopups;
	private int gravityForPopups;

	GamesClient() {
	}

	public void setViewForPopups(View view) {
		viewForPopups = view;
	}

	public void setGravityForPopups(int gravity) {
		gravityForPopups = gravity;
	}
}
