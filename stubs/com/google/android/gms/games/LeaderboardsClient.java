/*
 * Stand-in for Google Play Games' LeaderboardsClient, written for this project: it keeps the best
 * score submitted to each leaderboard, and opens the stand-in's leaderboards screen.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

	/** The action of the stand-in's leaderboards screen. */
	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	private final Map<String, Long> scores = new HashMap<>();

	LeaderboardsClient() {
	}

	public synchronized void submitScore(String leaderboardId, long score) {
		scores.merge(leaderboardId, score, Math::max);
	}

	public synchronized long getScore(String leaderboardId) {
		return scores.getOrDefault(leaderboardId, 0L);
	}

	public Task<Intent> getAllLeaderboardsIntent() {
		return Task.forResult(new Intent(ACTION_SHOW_LEADERBOARDS));
	}
}
