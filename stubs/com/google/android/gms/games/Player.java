/*
 * Stand-in for Google Play Games' Player, written for this project: the player of a signed-in
 * account.
 */
package com.google.android.gms.games;

public class Player {

	private final String displayName;

	Player(String displayName) {
		this.displayName = displayName;
	}
}
