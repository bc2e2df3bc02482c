/*
 * Stand-in for Google Play Games' AchievementsClient, written for this project: it keeps the
 * increments and unlocks it is given, and opens the stand-in's achievements screen.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AchievementsClient {

	/** The action of the stand-in's achievements screen. */
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	private final Map<String, Integer> steps = new HashMap<>();
	private final Set<String> unlocked = new HashSet<>();

	AchievementsClient() {
	}

	public synchronized void increment(String id, int numSteps) {
		steps.merge(id, numSteps, Integer::sum);
	}

	public synchronized void unlock(String id) {
		unlocked.add(id);
	}

	public synchronized int getSteps(String id) {
		return steps.getOrDefault(id, 0);
	}

	public synchronized boolean isUnlocked(String id) {
		return unlocked.contains(id);
	}

	public Task<Intent> getAchievementsIntent() {
		return Task.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
	}
}
