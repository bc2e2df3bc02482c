/*
 * Drives the game's menus through the GameHarness: each test starts the game, taps stage actors
 * picked by their index in the order each screen adds them, runs frames, then checks the current
 * screen, the calls the handler recorded and the values held by the tracker, level manager and
 * sound manager. The numbered constants name those indices for the start and power-up screens.
 * Taps act at once, while slides and visibility changes need frames to run before they show.
 */
package game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import elneZo.sound.SoundManager;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

import game.GameHarness;
import game.levels.NinjaLevelManager;
import game.support.NinjaProgressTracker;

import org.junit.Test;

public class MenusTest extends GameHarness {

	// the start screen's buttons, in the order it adds them
	private static final int START = 0, QUIT = 1, SETTINGS = 2, INFO = 3, TROPHY = 4, LEADERBOARD = 5, FREE_COINS = 6,
			SIGN_IN = 7, SIGN_OUT = 8;

	@Test
	public void theSplashScreenGivesWayToTheStartScreenOnceLoadedAndASilentSignInIsTried() throws Exception {
		// The game is built here rather than through startGame, so the splash screen can be
		// checked before loading ends.
		game = new NinjaVsZombies(handler);
		game.create();
		assertTrue(screen() instanceof NinjaSplashScreen);
		awaitLoading();
		assertTrue(screen() instanceof NinjaStartScreen);
		assertTrue(handler.calls.contains("signInSilently"));

		// With sign-in declined, a second start must skip the silent sign-in; clearing the
		// recorded calls first leaves only that second start's calls to check.
		NinjaProgressTracker.getInstance().setSignInDeclined(true);
		handler.calls.clear();
		startGame();
		assertFalse(handler.calls.contains("signInSilently"));
	}

	@Test
	public void startScreenButtonsOpenTheirScreensAndServices() throws Exception {
		startGame();
		frames(1);
		tap(actor(START));
		assertTrue(screen() instanceof NinjaMissionsScreen);

		game.setStartScreen();
		tap(actor(SETTINGS));
		assertTrue(screen() instanceof NinjaSettingsScreen);

		game.setStartScreen();
		tap(actor(INFO));
		assertTrue(screen() instanceof NinjaCreditsScreen);

		game.setStartScreen();
		// The reward is set to 2 and must read 0 after the three service taps, so one of them
		// resets it.
		NinjaProgressTracker.getInstance().setCurrentReward(2);
		tap(actor(TROPHY));
		tap(actor(LEADERBOARD));
		tap(actor(FREE_COINS));
		assertEquals(0, NinjaProgressTracker.getInstance().getCurrentReward());
		assertTrue(handler.calls.containsAll(java.util.List.of("showAchievements", "showLeaderboard", "showRewardedVideoAd")));
	}

	@Test
	public void signInOrSignOutShowsWhicheverFitsAndSignInIsRefusedOffline() throws Exception {
		startGame();
		frames(1);
		Actor signIn = actor(SIGN_IN), signOut = actor(SIGN_OUT);
		// A y below HEIGHT means the button is on screen, and above it means it sits off screen;
		// while signed out, only sign-in shows.
		assertTrue(signIn.getY() < HEIGHT);
		assertTrue(signOut.getY() > HEIGHT);

		// The handler is offline until online is set, so this first tap only toasts and never
		// calls signIn.
		tap(signIn);
		assertFalse(handler.calls.contains("signIn"));
		assertTrue(handler.calls.contains("toast Unable to connect to server. Please try again later."));
		handler.online = true;
		tap(signIn);
		assertTrue(handler.calls.contains("signIn"));

		handler.signedIn = true;
		// One frame lets the screen see the new signed-in state and swap which button is on
		// screen.
		frames(1);
		assertTrue(signIn.getY() > HEIGHT);
		tap(signOut);
		assertTrue(handler.calls.contains("signOut"));
	}

	@Test
	public void quitAndTheBackKeyOpenTheQuitDialogWhoseYesExitsAndNoCloses() throws Exception {
		startGame();
		frames(1);
		pressBack();
		assertNotNull(openDialog());
		// Answer 1 is No: after 30 frames no dialog is open and exit was never called on the
		// mocked app.
		answer(1);
		frames(30);
		assertNull(openDialog());
		verify(app, never()).exit();

		tap(actor(QUIT));
		assertNotNull(openDialog());
		// Answer 0 is Yes, which calls exit.
		answer(0);
		verify(app).exit();
		// the frames until the exit lifecycle disposes the game still find the shared fonts
		frames(1);
		assertNotNull(ResourceManager.getInstance().getFont(0));
	}

	@Test
	public void missionsSlideByPagesAndOnlyAnUnlockedMissionOpensThePowerUpScreen() throws Exception {
		NinjaLevelManager.getInstance().setCurrentLevelIndex(1);
		startGame();
		game.setMissionsScreen();
		// Actors 13 and 14 are the left and right arrows, and 12 is back; each slide moves the
		// missions by one WIDTH over the 11 frames, checked within half a pixel.
		Actor mission1 = actor(0), mission2 = actor(1), right = actor(14);
		float x = mission1.getX();
		tap(right);
		frames(11);
		assertEquals(x - WIDTH, mission1.getX(), 0.5f);
		tap(actor(13));
		frames(11);
		assertEquals(x, mission1.getX(), 0.5f);

		// With the maximum level not raised, the second mission stays shut: the screen and level
		// index 1 are unchanged.
		tap(mission2);
		assertTrue(screen() instanceof NinjaMissionsScreen);
		assertEquals(1, NinjaLevelManager.getInstance().getCurrentLevelIndex());

		// Raising the maximum level index to 2 opens the second mission, whose tap sets the
		// current level index to 2.
		NinjaProgressTracker.getInstance().setMaxLevelIndex(2);
		game.setMissionsScreen();
		tap(actor(1));
		assertTrue(screen() instanceof NinjaPowerupScreen);
		assertEquals(2, NinjaLevelManager.getInstance().getCurrentLevelIndex());

		game.setMissionsScreen();
		tap(actor(12));
		assertTrue(screen() instanceof NinjaStartScreen);
		game.setMissionsScreen();
		pressBack();
		assertTrue(screen() instanceof NinjaStartScreen);
	}

	// the power-up screen's buttons, in the order it adds them
	private static final int ATTACK = 0, SHIELD = 1, STRENGTH = 2, KNIVES = 3, BACK = 4, BUY_START = 6;

	@Test
	public void powerUpsCostFiftyCoinsRefundOnASecondTapAndStartStoresTheChoices() throws Exception {
		startGame();
		NinjaProgressTracker tracker = NinjaProgressTracker.getInstance();
		tracker.setTotalCoins(120);
		int knives = tracker.getNumberOfKnives();
		game.setPowerupScreen();
		tap(actor(ATTACK));
		tap(actor(SHIELD));
		tap(actor(STRENGTH));
		// From 120 coins, attack and shield cost 50 each, leaving 20, so strength at 50 is refused
		// and stays unpressed.
		assertEquals(20, (int) field(screen(), "totalCoins"));
		assertFalse(field(screen(), "staminaPressed"));
		tap(actor(SHIELD));
		tap(actor(KNIVES));
		// Tapping shield again refunds its 50 (70), and knives then spends it (20); the tracker
		// keeps 120 until the start tap commits.
		assertEquals(20, (int) field(screen(), "totalCoins"));
		assertEquals(120, tracker.getTotalCoins());

		// Starting commits the choices: 20 coins remain, attack is on, shield is off and knives
		// grow by 20.
		tap(actor(BUY_START));
		assertTrue(screen() instanceof NinjaGameplayScreen);
		assertEquals(20, tracker.getTotalCoins());
		assertTrue(tracker.isEnhancedAttack());
		assertFalse(tracker.hasShield());
		assertEquals(20, tracker.getPlayerMaxStrength());
		assertEquals(knives + 20, tracker.getNumberOfKnives());
	}

	@Test
	public void thePowerUpScreenShowsFreeCoinsOnceTheVideoIsWatchedAndBackReturnsToTheMissions() throws Exception {
		startGame();
		NinjaProgressTracker.getInstance().setTotalCoins(60);
		game.setPowerupScreen();
		tap(actor(ATTACK));
		// After attack, 10 of the 60 coins remain; index 5 is the button that asks for a rewarded
		// video.
		tap(actor(BUY_START - 1));
		assertTrue(handler.calls.contains("showRewardedVideoAd"));
		NinjaProgressTracker.getInstance().addCoins(500);
		NinjaProgressTracker.getInstance().setRewardedVideoWatched(true);
		frames(1);
		// One frame after the video is watched, the screen shows 10 + 500 = 510, and tapping
		// attack again refunds 50, giving 560.
		assertEquals(510, (int) field(screen(), "totalCoins"));
		tap(actor(ATTACK));
		assertEquals(560, (int) field(screen(), "totalCoins"));

		tap(actor(BACK));
		assertTrue(screen() instanceof NinjaMissionsScreen);
	}

	@Test
	public void settingsSaveTheVolumesShowThemAgainAndBackAsksForAnInterstitial() throws Exception {
		startGame();
		game.setSettingsScreen();
		// Actor 0 is back, and 1 and 2 are the music and sound sliders; each new value reaches
		// SoundManager at once.
		Slider music = (Slider) actor(1), sound = (Slider) actor(2);
		music.setValue(0.3f);
		sound.setValue(0.8f);
		assertEquals(0.3f, SoundManager.getInstance().getMusicVolume(), 0.001f);
		assertEquals(0.8f, SoundManager.getInstance().getSoundVolume(), 0.001f);

		tap(actor(0));
		assertTrue(screen() instanceof NinjaStartScreen);
		assertTrue(handler.calls.contains("showInterstitialAd"));
		game.setSettingsScreen();
		// A newly opened settings screen reads the saved volumes back into its sliders.
		assertEquals(0.3f, ((Slider) actor(1)).getValue(), 0.001f);
		assertEquals(0.8f, ((Slider) actor(2)).getValue(), 0.001f);
	}

	@Test
	public void creditsReturnToTheStartScreen() throws Exception {
		startGame();
		game.setCreditsScreen();
		frames(1);
		tap(actor(0));
		assertTrue(screen() instanceof NinjaStartScreen);
	}
}
