/*
 * Stand-in for Google Play Games' Games, written for this project: the clients made for one
 * account name are the same each time, so that what they are given stays with that account.
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Map;

public final class Games {

	private static final Map<String, AchievementsClient> achievements = new HashMap<>();
	private static final Map<String, LeaderboardsClient> leaderboards = new HashMap<>();

	private Games() {
	}

	public static synchronized AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
		return achievements.computeIfAbsent(account.getDisplayName(), a -> new AchievementsClient());
	}

	public static synchronized LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
		return leaderboards.computeIfAbsent(account.getDisplayName(), a -> new LeaderboardsClient());
	}

	public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
		return new PlayersClient(new Player(account.getDisplayName()));
	}

	public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
		return new GamesClient();
	}
}
