/*
 * Drives the real launcher activity under Robolectric. Before each test it builds a created
 * activity, signs out any earlier account and resets the shared NinjaProgressTracker singleton.
 * Each test then plays sign-in, games-screen and rewarded-video results back into the activity and
 * checks the launcher's state and the tracker's flags. Screens the launcher starts are taken from
 * the shadow activity's record of activities started for result, and their answers go back through
 * receiveResult. Each check therefore follows the launcher's own order: it starts a screen,
 * receives that screen's result, then updates the tracker or opens more screens.
 */
package com.lanrelor.ninjavszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManager;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.LeaderboardsClient;

import game.support.NinjaProgressTracker;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * instrumentedPackages lets Robolectric apply ShadowAndroidGraphics inside the libGDX Android
 * backend, so create() can set up the game without a GPU.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

	/**
	 * Request codes the launcher is expected to use: sign-in screens come back under 9001, and the
	 * achievements and leaderboard screens are started under 5001.
	 */
	private static final int RC_SIGN_IN = 9001, RC_UNUSED = 5001;
	/**
	 * Exact toast text the launcher shows when it cannot reach the network.
	 */
	private static final String UNABLE = "Unable to connect to server. Please try again later.";

	private AndroidLauncher launcher;
	private NinjaProgressTracker tracker;

	@Before
	public void createLauncher() {
		launcher = newLauncher();
		// The last signed-in account outlives the activity, as the silent sign-in tests show after
		// newLauncher, so it is cleared here to keep one test's account out of the next.
		GoogleSignIn.getClient(launcher, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
		// The tracker is a singleton shared with the game, so its kill and revive counts go back
		// to zero and its rewarded-video and connection flags to false.
		tracker = NinjaProgressTracker.getInstance();
		tracker.resetKnifeKills();
		tracker.resetSwordKills();
		tracker.resetZombieKills();
		tracker.resetTimesRevived();
		tracker.setRewardedVideoWatched(false);
		tracker.setRewardedVideoSkipped(false);
		tracker.setRewardedVideoInProgress(false);
		tracker.setUnableToConnect(false);
	}

	private static AndroidLauncher newLauncher() {
		// Only create() runs, which is enough for the launcher to build the game and its clients;
		// a new call is how the tests reopen the app with whatever account is still remembered.
		return Robolectric.buildActivity(AndroidLauncher.class).create().get();
	}

	private static void setOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the launcher's isOnline reports false, as the callers assert
		// right after.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private IntentForResult nextScreen() {
		// Takes the next activity started for result off the shadow's record, or null once none
		// remain, which is how tests show that a call opened nothing.
		return shadowOf(launcher).getNextStartedActivityForResult();
	}

	/** Plays the sign-in screen: the player picks an account that grants the asked scopes. */
	private void signInAs(String name, boolean grantScopes) {
		launcher.signIn();
		IntentForResult screen = nextScreen();
		// Without grantScopes the result carries only the account name; with it, the scopes the
		// sign-in screen asked for are echoed back as granted.
		Intent data = new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME, name);
		if (grantScopes) data.putExtra(GoogleSignIn.EXTRA_GRANTED_SCOPES,
				screen.intent.getStringArrayExtra(GoogleSignIn.EXTRA_GRANTED_SCOPES));
		shadowOf(launcher).receiveResult(screen.intent, Activity.RESULT_OK, data);
	}

	private AchievementsClient achievements() {
		// Reads the achievement state the launcher pushed, for whichever account was signed in
		// last.
		return Games.getAchievementsClient(launcher, GoogleSignIn.getLastSignedInAccount(launcher));
	}

	private String id(int res) {
		// Achievement and leaderboard ids come from the same string resources the launcher reads.
		return launcher.getString(res);
	}

	@Test
	public void onCreateHandsTheGameToLibgdxAndKeepsTheScreenOn() {
		assertTrue(launcher.getApplicationListener() instanceof NinjaVsZombies);
		// FLAG_KEEP_SCREEN_ON is one bit among the window flags, so it is masked rather than
		// compared.
		assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Robolectric reports an active network by default, so a new launcher starts online.
		assertTrue(launcher.isOnline());
	}

	@Test
	public void signInOpensTheSignInScreenOnlineAndDoesNothingOffline() {
		launcher.signIn();
		IntentForResult screen = nextScreen();
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, screen.intent.getAction());
		assertEquals(RC_SIGN_IN, screen.requestCode);

		setOffline();
		assertFalse(launcher.isOnline());
		launcher.signIn();
		// Offline, signIn starts nothing at all.
		assertNull(nextScreen());
	}

	@Test
	public void aSuccessfulSignInConnectsPushesAndOpensTheScreensAskedForWhileSignedOut() {
		// Both flags are set while signed out: a successful sign-in must clear the declined flag
		// and push the completed factory stage.
		tracker.setSignInDeclined(true);
		tracker.setFactoryCompleted(true);
		// While signed out, each games screen asked for starts its own sign-in screen instead and
		// is kept for after connecting.
		launcher.showAchievements();
		launcher.showLeaderboard();
		IntentForResult first = nextScreen(), second = nextScreen();
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, first.intent.getAction());
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, second.intent.getAction());

		Intent data = new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME, "ninja");
		// Answering only the second sign-in screen is enough, and its data carries no granted
		// scopes, yet the launcher still counts the player as signed in.
		shadowOf(launcher).receiveResult(second.intent, Activity.RESULT_OK, data);

		assertTrue(launcher.isSignedIn());
		assertFalse(tracker.isSignInDeclined());
		assertTrue(achievements().isUnlocked(id(R.string.achievement_factory_stage_completed)));
		// the screens are taken back from the most recent
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, nextScreen().intent.getAction());
		IntentForResult opened = nextScreen();
		assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, opened.intent.getAction());
		// Games screens opened after connecting use RC_UNUSED, the same code as when they are
		// opened directly.
		assertEquals(RC_UNUSED, opened.requestCode);
		// Nothing follows, so each screen that was kept is opened exactly once.
		assertNull(nextScreen());
	}

	@Test
	public void aCancelledSignInLeavesThePlayerSignedOutAndDeclined() {
		launcher.signIn();
		// A cancelled screen returns no data, so the launcher has to handle a null intent.
		shadowOf(launcher).receiveResult(nextScreen().intent, Activity.RESULT_CANCELED, null);
		assertFalse(launcher.isSignedIn());
		assertTrue(tracker.isSignInDeclined());
	}

	@Test
	public void aGamesScreenThatAsksToReconnectSignsThePlayerOut() {
		signInAs("ninja", true);
		launcher.showAchievements();
		// RESULT_RECONNECT_REQUIRED coming back from a games screen ends like a sign-out the
		// player chose: signed out and marked declined.
		shadowOf(launcher).receiveResult(nextScreen().intent, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
		assertFalse(launcher.isSignedIn());
		assertTrue(tracker.isSignInDeclined());
	}

	@Test
	public void signInSilentlyConnectsARememberedAccountOrFallsBackToTheSignInScreen() {
		// With no account remembered, silent sign-in falls back to the interactive sign-in screen
		// and stays signed out.
		launcher.signInSilently();
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, nextScreen().intent.getAction());
		assertFalse(launcher.isSignedIn());

		signInAs("ninja", false);
		tracker.setSignInDeclined(true);
		// A new launcher starts signed out even though the account is still remembered; only
		// signInSilently connects it, and that also clears the declined flag set just before.
		launcher = newLauncher();
		assertFalse(launcher.isSignedIn());
		launcher.signInSilently();
		assertTrue(launcher.isSignedIn());
		assertFalse(tracker.isSignInDeclined());
	}

	@Test
	public void signInSilentlyConnectsARememberedAccountHoldingTheGamesScopes() {
		signInAs("ninja", true);
		launcher = newLauncher();
		assertFalse(launcher.isSignedIn());
		launcher.signInSilently();
		// An account that holds the scopes connects with no screen shown.
		assertNull(nextScreen());
		assertTrue(launcher.isSignedIn());
	}

	@Test
	public void signOutSignsOutAndDeclinesOnlyWhenSignedIn() {
		// Signing out while already signed out leaves the declined flag false.
		launcher.signOut();
		assertFalse(tracker.isSignInDeclined());

		signInAs("ninja", true);
		launcher.signOut();
		assertFalse(launcher.isSignedIn());
		// Signing out also forgets the remembered account.
		assertNull(GoogleSignIn.getLastSignedInAccount(launcher));
		assertTrue(tracker.isSignInDeclined());
	}

	@Test
	public void theGamesScreensOpenWhenSignedInAndToastOffline() {
		signInAs("ninja", true);
		launcher.showAchievements();
		assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, nextScreen().intent.getAction());
		launcher.showLeaderboard();
		IntentForResult leaderboard = nextScreen();
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, leaderboard.intent.getAction());
		assertEquals(RC_UNUSED, leaderboard.requestCode);

		setOffline();
		launcher.showAchievements();
		assertEquals(UNABLE, ShadowToast.getTextOfLatestToast());
		// Cleared between the two calls so that the first toast cannot satisfy the second
		// assertion.
		ShadowToast.reset();
		launcher.showLeaderboard();
		assertEquals(UNABLE, ShadowToast.getTextOfLatestToast());
		// Offline, neither call starts a screen.
		assertNull(nextScreen());
	}

	@Test
	public void pushAccomplishmentsKeepsTheSessionForLaterWhenSignedOut() {
		tracker.increaseKnifeKills();
		tracker.increaseKnifeKills();
		tracker.increaseTimesRevived();
		// Signed out, nothing is sent and nothing is cleared: 2 knife kills and 1 revive stay for
		// a later push.
		launcher.pushAccomplishments();
		assertEquals(2, tracker.getKnifeKills());
		assertEquals(1, tracker.getTimesRevived());
	}

	@Test
	public void pushAccomplishmentsSendsTheStoredCountsStagesAndScoreWhenSignedIn() {
		signInAs("keeper", true);
		tracker.increaseKnifeKills();
		tracker.increaseSwordKills();
		tracker.increaseZombieKills();
		tracker.increaseZombieKills();
		tracker.increaseTimesRevived();
		// This session's counts are stored before pushing. The push then sends steps of 1 knife, 1
		// sword, 2 zombie and 1 revive, unlocks only the graveyard stage and marks it pushed, and
		// sends the score 170. It also zeroes the knife and zombie counts and the score.
		tracker.saveIncrementalAchievements();
		tracker.setGraveyardCompleted(true);
		tracker.setCurrentScore(170);

		launcher.pushAccomplishments();

		AchievementsClient achievements = achievements();
		assertEquals(1, achievements.getSteps(id(R.string.achievement_knife_expert)));
		assertEquals(1, achievements.getSteps(id(R.string.achievement_sword_master)));
		assertEquals(2, achievements.getSteps(id(R.string.achievement_zombie_slayer)));
		assertEquals(1, achievements.getSteps(id(R.string.achievement_lazarus)));
		assertTrue(achievements.isUnlocked(id(R.string.achievement_graveyard_stage_completed)));
		assertFalse(achievements.isUnlocked(id(R.string.achievement_dungeon_stage_completed)));
		assertTrue(tracker.isGraveyardCompletedPushed());
		assertEquals(170, Games.getLeaderboardsClient(launcher, GoogleSignIn.getLastSignedInAccount(launcher))
				.getScore(id(R.string.leaderboard_top_ninjas)));
		assertEquals(0, tracker.getKnifeKills());
		assertEquals(0, tracker.getZombieKills());
		assertEquals(0, tracker.getCurrentScore());

		// Reconnecting the same account does not add the counts again because they were zeroed:
		// knife steps stay at 1 and the leaderboard still reads 170.
		launcher.signOut();
		signInAs("keeper", true);
		assertEquals(1, achievements().getSteps(id(R.string.achievement_knife_expert)));
		assertEquals(170, Games.getLeaderboardsClient(launcher, GoogleSignIn.getLastSignedInAccount(launcher))
				.getScore(id(R.string.leaderboard_top_ninjas)));
	}

	@Test
	public void onConnectingTheFirstStageNotYetPushedDecidesWhetherToPush() {
		// Factory is completed and already pushed, and dungeon is completed but graveyard is not.
		// On connect the graveyard is the first stage not yet pushed and it is not completed, so
		// the dungeon stays locked. Once graveyard is marked pushed, the next connect reaches the
		// dungeon and unlocks it.
		tracker.setFactoryCompleted(true);
		tracker.setFactoryCompletedPushed(true);
		tracker.setDungeonCompleted(true);
		signInAs("ninja", true);
		assertFalse(achievements().isUnlocked(id(R.string.achievement_dungeon_stage_completed)));

		tracker.setGraveyardCompletedPushed(true);
		launcher.signOut();
		signInAs("ninja", true);
		assertTrue(achievements().isUnlocked(id(R.string.achievement_dungeon_stage_completed)));
	}

	@Test
	public void showInterstitialAdShowsTheLoadedAd() {
		launcher.showInterstitialAd();
		// The interstitial is loaded during create, so showing it starts the ad activity at once.
		assertEquals(AppLovinInterstitialAd.ACTION_SHOW, shadowOf(launcher).getNextStartedActivity().getAction());
	}

	@Test
	public void aWatchedFreeCoinsVideoPaysFiveHundredCoinsAndTheNextOneLoads() {
		// Reward 0 pays 500 coins for a watched video: 40 + 500 = 540, with watched set and
		// skipped and in-progress cleared.
		tracker.setTotalCoins(40);
		tracker.setCurrentReward(0);
		launcher.showRewardedVideoAd();
		assertTrue(tracker.isRewardedVideoWatched());
		assertFalse(tracker.isRewardedVideoSkipped());
		assertFalse(tracker.isRewardedVideoInProgress());
		assertEquals(540, tracker.getTotalCoins());

		// Reward 2 is also marked watched but adds no coins, so the total stays at 540.
		tracker.setCurrentReward(2);
		launcher.showRewardedVideoAd();
		assertTrue(tracker.isRewardedVideoWatched());
		assertEquals(540, tracker.getTotalCoins());
	}

	/** A viewer who closes the video before its end. */
	private static class DeclinedVideo extends AppLovinIncentivizedInterstitial {
		DeclinedVideo(Context context) {
			super(context);
		}

		@Override
		public void show(Context context, AppLovinAdRewardListener reward, Object playback, AppLovinAdDisplayListener display) {
			// Reports a declined view at once instead of playing anything.
			reward.userDeclinedToViewAd(null);
		}
	}

	@Test
	public void aDeclinedVideoIsSkippedUnlessAViewWasAlreadyVerified() throws Exception {
		DeclinedVideo video = new DeclinedVideo(launcher);
		// Preloaded, then swapped by reflection into the launcher's private rewardedVideo field so
		// the launcher shows this video; the field name must match the launcher's.
		video.preload(null);
		Field field = AndroidLauncher.class.getDeclaredField("rewardedVideo");
		field.setAccessible(true);
		field.set(launcher, video);

		launcher.showRewardedVideoAd();
		assertTrue(tracker.isRewardedVideoSkipped());
		assertFalse(tracker.isRewardedVideoInProgress());

		// Once a view is already marked watched, a decline no longer counts as skipped.
		tracker.setRewardedVideoWatched(true);
		launcher.showRewardedVideoAd();
		assertFalse(tracker.isRewardedVideoSkipped());
	}

	/** A video played to its end whose reward the server cannot grant. */
	private static class UngrantedVideo extends AppLovinIncentivizedInterstitial {
		private final boolean overQuota;

		UngrantedVideo(Context context, boolean overQuota) {
			super(context);
			this.overQuota = overQuota;
			// Preloaded in the constructor, just as DeclinedVideo is before it is swapped in.
			preload(null);
		}

		@Override
		public void show(Context context, AppLovinAdRewardListener reward, Object playback, AppLovinAdDisplayListener display) {
			// Two ways a finished video cannot be rewarded: the user is over quota, or validation
			// fails with -1.
			if (overQuota) reward.userOverQuota(null, java.util.Collections.<String, String>emptyMap());
			else reward.validationRequestFailed(null, -1);
		}
	}

	@Test
	public void aVideoWhoseRewardCannotBeGrantedEndsAsSkipped() throws Exception {
		Field field = AndroidLauncher.class.getDeclaredField("rewardedVideo");
		field.setAccessible(true);
		for (boolean overQuota : new boolean[] {false, true}) {
			field.set(launcher, new UngrantedVideo(launcher, overQuota));
			// Reset on each round so the second pass cannot succeed on the first pass's flag.
			tracker.setRewardedVideoSkipped(false);
			launcher.showRewardedVideoAd();
			assertTrue(tracker.isRewardedVideoSkipped());
			assertFalse(tracker.isRewardedVideoInProgress());
		}
	}

	@Test
	public void withNoVideoReadyOfflineThePlayerIsToldAndTheGameLearnsItCouldNotConnect() {
		// Offline before the launcher is built, so no rewarded video can load; in-progress is set
		// first so the test can see the launcher clear it.
		setOffline();
		launcher = newLauncher();
		tracker.setRewardedVideoInProgress(true);
		launcher.showRewardedVideoAd();
		assertEquals(UNABLE, ShadowToast.getTextOfLatestToast());
		assertTrue(tracker.isUnableToConnect());
		assertFalse(tracker.isRewardedVideoInProgress());
	}

	@Test
	public void toastShowsItsTextOnTheUiThread() throws Exception {
		// toast is called off the main thread, so its text only appears after the main looper runs
		// what the launcher posted to it.
		Thread renderThread = new Thread(() -> launcher.toast("hello"));
		renderThread.start();
		renderThread.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
