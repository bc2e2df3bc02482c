/*
 * Stand-in for the phone: opens the game in a desktop window with libGDX's lwjgl3 backend, at a
 * phone's proportions, and answers the game's calls to the phone's services as a phone without a
 * network does: no sign-in, progress kept for later, no ad can load, and toasts are printed.
 */
package com.lanrelor.ninjavszombies;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import game.support.NinjaProgressTracker;

public class DesktopLauncher implements GlobalHandler {

	private static final String UNABLE_TO_CONNECT = "Unable to connect to server. Please try again later.";

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Ninja vs Zombies");
		config.setWindowedMode(1280, 720);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new NinjaVsZombies(new DesktopLauncher()), config);
	}

	@Override
	public boolean isOnline() {
		return false;
	}

	@Override
	public void toast(String text) {
		System.out.println("TOAST: " + text);
	}

	@Override
	public void signIn() {
	}

	@Override
	public void signInSilently() {
	}

	@Override
	public void signOut() {
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public void showAchievements() {
		toast(UNABLE_TO_CONNECT);
	}

	@Override
	public void showLeaderboard() {
		toast(UNABLE_TO_CONNECT);
	}

	@Override
	public void pushAccomplishments() {
		NinjaProgressTracker.getInstance().saveIncrementalAchievements();
	}

	@Override
	public void showInterstitialAd() {
	}

	@Override
	public void loadRewardedVideoAd() {
	}

	/**
	 * As the phone reports a video that could not load: unable to connect, no video in progress.
	 */
	@Override
	public void showRewardedVideoAd() {
		toast(UNABLE_TO_CONNECT);
		NinjaProgressTracker.getInstance().setUnableToConnect(true);
		NinjaProgressTracker.getInstance().setRewardedVideoInProgress(false);
	}
}
