/*
 * Stand-in for Google Play Games' Games, written for this project: the clients made for one
 * account are the same each time, so that what they are given stays with that account.
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;
import java.util.WeakHashMap;

public final class Games {

	private static final Map<GoogleSignInAccount, AchievementsClient> achievements = new WeakHashMap<>();
	private static final Map<GoogleSignInAccount, LeaderboardsClient> leaderboards = new WeakHashMap<>();

	private Games() {
	}

	public static synchronized AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
		return achievements.computeIfAbsent(account, a -> new AchievementsClient());
	}

	public static synchronized LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
		return leaderboards.computeIfAbsent(account, a -> new LeaderboardsClient());
	}

	public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
		return new PlayersClient(new Player(account.getDisplayName()));
	}

	public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
		return new GamesClient();
	}
}
