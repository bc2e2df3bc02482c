/*
 * Stand-in for Google Play Games' PlayersClient, written for this project: it gives the player of
 * the account it was made for.
 */
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public class PlayersClient {

	private final Player player;

	PlayersClient(Player player) {
		this.player = player;
	}

	public Task<Player> getCurrentPlayer() {
		return Task.forResult(player);
	}
}
