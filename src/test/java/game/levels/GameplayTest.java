/*
 * Plays whole missions of the real game on GameHarness. Each test starts the game and opens a
 * mission through the power-up screen's START. It then reaches into the current NinjaLevel's
 * private lists and dispatchers by reflection to place zombies, power-ups, barrels, traps and
 * knives where it needs them. land() waits for the player to settle and then stops spawning, so
 * only what a test adds is in play. Frames run in real time so that clock-timed animations,
 * combos, shields and score counters advance, and results are read back from the level, the
 * tracker singletons and the handler's calls.
 */
package game.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import elneZo.elements.PowerUp;
import elneZo.elements.ProgressTracker;
import elneZo.platforms.PlatformSegment;
import elneZo.quake.QuakeEffectManager;
import elneZo.sprites.Enemy;
import elneZo.sprites.GameImage;
import elneZo.sprites.Player;
import elneZo.sprites.Projectile;

import game.GameHarness;
import game.barrels.NinjaBarrel;
import game.enemies.Ball;
import game.enemies.Trap;
import game.enemies.VerticalTrap;
import game.enemies.Zombie;
import game.projectiles.NinjaKnife;
import game.projectiles.NinjaWave;
import game.screens.NinjaGameplayScreen;
import game.screens.NinjaPowerupScreen;
import game.screens.NinjaScoreScreen;
import game.screens.NinjaStartScreen;
import game.support.NinjaProgressTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

public class GameplayTest extends GameHarness {

	// the gameplay screen's buttons, in the order it adds them
	private static final int LEFT = 0, RIGHT = 1, JUMP = 2, SWORD = 3, KNIFE = 4, PAUSE = 5;

	private NinjaLevel level;
	/**
	 * A singleton shared with the game and kept from test to test.
	 */
	private NinjaProgressTracker tracker() {
		return NinjaProgressTracker.getInstance();
	}

	/** Starts the mission from the power-up screen, as START does. */
	private NinjaLevel mission(int mission) throws Exception {
		startGame();
		// Set before the power-up screen is shown, so that START opens this mission.
		NinjaLevelManager.getInstance().setCurrentLevelIndex(mission);
		game.setPowerupScreen();
		// Actor 6 is the power-up screen's START button.
		tap(actor(6));
		level = ((NinjaGameplayScreen) screen()).getCurrentLevel();
		return level;
	}

	/** Lets the player fall onto its platform, then stops new zombies and power-ups. */
	private Player land() throws Exception {
		play(1);
		// Allows up to 120 more frames for falling and jumping to end.
		for (int i = 0; i < 120 && (level.falling || level.jumping); i++) play(1);
		assertFalse(level.falling);
		// setDone(true) stops new zombies and power-ups, and clearing the lists removes any that
		// had already spawned.
		level.setDone(true);
		enemies().clear();
		powerUps().clear();
		return level.getPlayer();
	}

	private List<Enemy> enemies() {
		return field(level, "enemies");
	}

	private List<PowerUp> powerUps() {
		return field(level, "powerUps");
	}

	private List<Projectile> projectiles() {
		return field(level, "playerProjectiles");
	}

	/** A zombie of the first type, standing on the player's platform at x. */
	private Zombie zombieAt(float x) throws Exception {
		List<Enemy> types = field(field(level, "enemyDispatcher"), "enemyTypes");
		// Copied from the dispatcher's first prototype, so the prototype itself is never moved.
		Zombie zombie = new Zombie((Zombie) types.get(0));
		zombie.setPosition(x, level.getPlayer().getY());
		enemies().add(zombie);
		return zombie;
	}

	/** A copy of the prototype of a power-up, as the dispatcher makes them, on the player. */
	private PowerUp powerUpOnPlayer(String prototype) {
		PowerUp powerUp = new PowerUp((PowerUp) field(field(level, "powerUpDispatcher"), prototype));
		Player player = level.getPlayer();
		// Placed at the player's collision block and half its height, so it overlaps the player's
		// block on the next frame.
		powerUp.setPosition(player.getCollisionBlock().getX(), player.getY() + player.getHeight() / 2);
		powerUps().add(powerUp);
		return powerUp;
	}

	private String animation() {
		return level.getPlayer().getCurrentAnimation().getName();
	}

	/** Taps SWORD and plays until the slash, or the combo step, it starts has ended. */
	private String slash() throws Exception {
		tap(actor(SWORD));
		String started = null;
		// Waits up to 60 frames for swordAttackInProgress and records the animation at that point;
		// returns null if no attack starts.
		for (int i = 0; i < 60 && started == null; i++) {
			play(1);
			if ((boolean) field(level, "swordAttackInProgress")) started = animation();
		}
		// Waits for the attack to end, so the next tap starts a new step and does not land
		// mid-slash.
		for (int i = 0; i < 60 && (boolean) field(level, "swordAttackInProgress"); i++) play(1);
		return started;
	}

	@Test
	public void eachWorldBuildsItsPlatformsTrapsAndBall() throws Exception {
		Class<?>[] worlds = {NinjaFactoryLevel.class, NinjaGraveyardLevel.class, NinjaCastleLevel.class, NinjaForestLevel.class};
		// Missions 1-3 are the factory, 4-6 the graveyard, 7-9 the castle and 10-12 the forest;
		// world 2, for example, runs missions 7, 8 and 9.
		for (int world = 0; world < 4; world++) {
			for (int mission = 3 * world + 1; mission <= 3 * world + 3; mission++) {
				mission(mission);
				assertEquals(worlds[world], level.getClass());
				assertFalse(level.platformSegments.getFirst().getPlatforms().isEmpty());
			}
			Object ball = field(field(level, "enemyDispatcher"), "ball");
			// Checked on each world's last mission: only the castle and forest dispatchers hold a
			// ball.
			assertEquals(world >= 2, ball != null);
		}

		// past half of the mission's segments, the ball rolls in
		java.lang.reflect.Field segment = elneZo.platforms.PlatformSegmentDispatcher.class.getDeclaredField("currentSegment");
		segment.setAccessible(true);
		// The level left open is mission 12; setting its dispatcher just past half the segments
		// (for example segment 6 of 10) makes the next frame roll the ball in.
		segment.set(level.segmentDispatcher, level.segmentDispatcher.getTotalNumberOfSegments() / 2 + 1);
		play(1);
		assertTrue(enemies().stream().anyMatch(e -> e instanceof Ball));
	}

	@Test
	public void aCastleSpearTrapMovesUpAndDownWithinItsRange() throws Exception {
		mission(7);
		VerticalTrap spears = new VerticalTrap(level.segmentDispatcher.getTrap("spears"));
		// From y 100 with range 50, the trap rises to between 140 and 160 and never sinks more
		// than two steps below its start.
		spears.setY(100);
		spears.setRange(50);
		float lowest = 100, highest = 100;
		for (int i = 0; i < 100; i++) {
			spears.move();
			lowest = Math.min(lowest, spears.getY());
			highest = Math.max(highest, spears.getY());
		}
		assertTrue(highest > 140 && highest < 160);
		assertTrue(lowest >= 100 - spears.getDY() * 2);
	}

	@Test
	public void thePlayerLandsRunsRightAsTheWorldScrollsJumpsAndDiesFallingOffTheScreen() throws Exception {
		mission(1);
		Player player = land();
		float x = player.getX(), y = player.getY();
		int segmentStart = level.platformSegments.getFirst().getStart();
		press(actor(RIGHT));
		// Holding RIGHT for 5 frames scrolls the segments left while the player's x stays put.
		play(5);
		release(actor(RIGHT));
		assertEquals(x, player.getX(), 0);
		assertTrue(level.platformSegments.getFirst().getStart() < segmentStart);

		play(5);
		tap(actor(JUMP));
		play(5);
		assertTrue(player.getY() > y);

		// Puts the player just below the bottom edge; within two frames the game ends and its
		// dialog opens.
		player.setY(-player.getHeight() - 1);
		play(2);
		assertTrue(level.isGameOver());
		assertNotNull(openDialog());
	}

	@Test
	public void standingSlashesWithin500msChainSwordSword2AndKick() throws Exception {
		mission(1);
		land();
		// Each slash taken within 500 ms of the previous one is the next combo step; after kick
		// the chain wraps to sword, and a 600 ms pause restarts it.
		assertEquals("sword right", slash());
		assertEquals("sword 2 right", slash());
		assertEquals("kick right", slash());
		assertEquals("sword right", slash());
		Thread.sleep(600);
		assertEquals("sword right", slash());
	}

	@Test
	public void threeSwordHitsStunThenKillAZombieInReachAndTheKillCounts() throws Exception {
		mission(1);
		Player player = land();
		// A third of the player's width ahead, inside sword reach; play(2) runs before the
		// destroyed count is read.
		Zombie zombie = zombieAt(player.getX() + player.getWidth() / 3);
		play(2);
		int destroyed = ProgressTracker.getInstance().getNumberOfDestroyedEnemies();
		slash();
		// One hit leaves strength 2 with a stun animation; after three hits and one more frame the
		// zombie is at 0, dying, and counted once.
		assertEquals(2, zombie.getStrength());
		assertTrue(zombie.getCurrentAnimation().getName().startsWith("stun"));
		slash();
		slash();
		play(1);
		assertEquals(0, zombie.getStrength());
		assertTrue(zombie.getCurrentAnimation().getName().startsWith("die"));
		assertEquals(destroyed + 1, ProgressTracker.getInstance().getNumberOfDestroyedEnemies());
	}

	@Test
	public void aThrownKnifeUsesOneKnifeAndKillsTheZombieItReachesAndNoneLeftThrowsNothing() throws Exception {
		mission(1);
		Player player = land();
		// Two player widths away, beyond sword reach, so only the knife can hit it.
		Zombie zombie = zombieAt(player.getX() + player.getWidth() * 2);
		int knives = tracker().getNumberOfKnives();
		int knifeKills = field(tracker(), "knifeKills");
		tap(actor(KNIFE));
		// Two quick taps spend only one knife.
		tap(actor(KNIFE));
		assertEquals(knives - 1, tracker().getNumberOfKnives());
		for (int i = 0; i < 60 && zombie.getStrength() > 0; i++) play(1);
		assertEquals(0, zombie.getStrength());
		// knifeKills is private in the tracker, so it is read by reflection.
		assertEquals(knifeKills + 1, (int) field(tracker(), "knifeKills"));

		while (tracker().getNumberOfKnives() > 0) tracker().decreaseNumberOfKnives();
		// With no knives left and no projectiles in flight, a tap must add none within 20 frames.
		projectiles().clear();
		tap(actor(KNIFE));
		play(20);
		assertEquals(0, tracker().getNumberOfKnives());
		assertTrue(projectiles().isEmpty());
	}

	@Test
	public void moreZombiesComeOnLaterMissions() throws Exception {
		int[] most = new int[2];
		int[] missions = {1, 10};
		for (int i = 0; i < 2; i++) {
			mission(missions[i]);
			// The level is not marked done here, so spawning runs; the most zombies seen at once
			// in 30 frames is 2 on mission 1 and 5 on mission 10.
			for (int f = 0; f < 30; f++) {
				frames(1);
				most[i] = Math.max(most[i], enemies().size());
			}
		}
		assertEquals(2, most[0]);
		assertEquals(5, most[1]);
	}

	@Test
	public void aZombieWalksToThePlayerAttacksItAndTheHealthBarShrinks() throws Exception {
		mission(1);
		Player player = land();
		Zombie zombie = zombieAt(player.getX() + player.getWidth() * 2);
		play(2);
		float x = zombie.getX();
		play(10);
		// Ten frames later the zombie has walked left, towards the player.
		assertTrue(zombie.getX() < x);
		assertEquals("walk left", zombie.getCurrentAnimation().getName());

		// Moved inside reach; the player starts at strength 20, so the loop waits up to 60 frames
		// for the first hit.
		zombie.setX(player.getX() + player.getWidth() / 3);
		// Health bar image whose width shrinks as the player's strength falls.
		GameImage bar = field(field(level, "healthBar"), "bar");
		float full = bar.getWidth();
		for (int i = 0; i < 60 && player.getStrength() == 20; i++) play(1);
		assertTrue(zombie.getCurrentAnimation().getName().startsWith("attack"));
		assertTrue(player.getStrength() < 20);
		assertTrue(bar.getWidth() < full);

		// the zombie's own attack keeps its wider block apart from the body's
		float offset = zombie.getCollisionBlock().getX() - zombie.getX();
		zombie.attack();
		zombie.move();
		// The offset measured before the attack must survive attack and then move, within 0.01.
		assertEquals(offset, zombie.getCollisionBlock().getX() - zombie.getX(), 0.01f);
	}

	@Test
	public void aKilledZombieDiesAndDropsItsPowerUpOnce() throws Exception {
		mission(1);
		Player player = land();
		Zombie zombie = zombieAt(player.getX() + player.getWidth() * 2);
		// A Random whose nextBoolean is always true, swapped into the power-up dispatcher so that
		// the kill drops a power-up.
		Random heads = new Random() {
			@Override
			public boolean nextBoolean() {
				return true;
			}
		};
		java.lang.reflect.Field rand = field(level, "powerUpDispatcher").getClass().getDeclaredField("rand");
		rand.setAccessible(true);
		rand.set(field(level, "powerUpDispatcher"), heads);
		play(2);
		// Strength 0 is enough: the next frame starts the dying animation and drops the power-up.
		zombie.setStrength(0);
		play(1);
		assertTrue(zombie.getCurrentAnimation().getName().startsWith("die"));
		assertFalse(zombie.hasPowerUp());
		assertEquals(1, powerUps().size());
		for (int i = 0; i < 60 && enemies().contains(zombie); i++) play(1);
		assertFalse(enemies().contains(zombie));
		// Still one power-up after the zombie is removed, so the drop happened only once.
		assertEquals(1, powerUps().size());
	}

	@Test
	public void powerUpsTakeEffectWhenTheyReachThePlayer() throws Exception {
		mission(1);
		Player player = land();
		int coins = tracker().getNumberOfCollectedCoins(), knives = tracker().getNumberOfKnives();
		powerUpOnPlayer("coin");
		powerUpOnPlayer("knife");
		// Health adds 10 up to a cap of 20: 3 becomes 13, and 15 becomes 20 rather than 25.
		player.setStrength(3);
		powerUpOnPlayer("health");
		play(1);
		// All three power-ups were picked up in the same frame.
		assertEquals(coins + 1, tracker().getNumberOfCollectedCoins());
		assertEquals(knives + 1, tracker().getNumberOfKnives());
		assertEquals(13, player.getStrength());
		player.setStrength(15);
		powerUpOnPlayer("health");
		play(1);
		assertEquals(20, player.getStrength());

		assertFalse(player.isShieldActive());
		powerUpOnPlayer("shield");
		play(1);
		assertTrue(player.isShieldActive());
		assertEquals("shield", player.getShield().getCurrentAnimation().getName());
		// With 2000 ms left, the shield stays on but switches to the weak animation.
		player.setShieldDuration(2000);
		play(1);
		assertTrue(player.isShieldActive());
		assertEquals("weak shield", player.getShield().getCurrentAnimation().getName());

		Zombie zombie = zombieAt(player.getX() + player.getWidth() * 3);
		play(3);
		// Thunder kills a zombie three widths away, out of sword reach, within 30 frames.
		powerUpOnPlayer("thunder");
		for (int i = 0; i < 30 && zombie.getStrength() > 0; i++) play(1);
		assertEquals(0, zombie.getStrength());
	}

	@Test
	public void aStruckBarrelExplodesAndShakesTheScreen() throws Exception {
		mission(1);
		Player player = land();
		// A copy of the dispatcher's prototype barrel, placed three widths ahead.
		NinjaBarrel barrel = new NinjaBarrel((NinjaBarrel) field(field(level, "barrelDispatcher"), "barrel"));
		barrel.setPosition(player.getX() + player.getWidth() * 3, player.getY());
		List<NinjaBarrel> barrels = field(level, "barrels");
		barrels.add(barrel);
		QuakeEffectManager.getInstance().reset();
		NinjaKnife knife = new NinjaKnife((Projectile) field(level, "knifeRight"));
		// The knife is put straight onto the barrel's block so that the first frame registers the
		// hit.
		knife.setPosition(barrel.getCollisionBlock().getX(), barrel.getCollisionBlock().getY());
		projectiles().add(knife);
		play(1);
		assertEquals("explosion", barrel.getCurrentAnimation().getName());
		assertTrue(QuakeEffectManager.getInstance().isInProgress());
		// The barrel is removed once its explosion is over, within 60 frames.
		for (int i = 0; i < 60 && barrels.contains(barrel); i++) play(1);
		assertFalse(barrels.contains(barrel));

		// a barrel that falls off the screen unexploded hurts no one
		player.setStrength(20);
		NinjaBarrel fallen = new NinjaBarrel((NinjaBarrel) field(field(level, "barrelDispatcher"), "barrel"));
		fallen.setPosition(player.getX(), -fallen.getHeight() - 1);
		barrels.add(fallen);
		play(1);
		// Removed on its first frame below the screen, leaving the player's strength at 20.
		assertFalse(barrels.contains(fallen));
		assertEquals(20, player.getStrength());
	}

	@Test
	public void aTrapKillsThePlayerWithoutAShieldAndTheZombiesAndPowerUpsItTouches() throws Exception {
		mission(1);
		Player player = land();
		PlatformSegment segment = level.platformSegments.getFirst();
		Trap trap = new Trap(level.segmentDispatcher.getTrap("spikes"));
		trap.setPosition(player.getX(), player.getY());
		// Added to the first segment's own list, or to a new list if it has none, so that the
		// level checks it like any built trap.
		List<Trap> traps = segment.hasTraps() ? segment.getTraps() : new ArrayList<>();
		traps.add(trap);
		segment.setTraps(traps);

		player.activateShield();
		Zombie zombie = zombieAt(player.getX());
		PowerUp coin = powerUpOnPlayer("coin");
		coin.setY(player.getY());
		// While shielded, the player keeps 20 strength, while the trap kills the zombie and
		// removes the coin it touches.
		play(1);
		assertEquals(20, player.getStrength());
		assertEquals(0, zombie.getStrength());
		assertFalse(powerUps().contains(coin));

		// With the shield ended, one frame drops the player to 0, and the game is over within 60
		// frames.
		player.setShieldDuration(0);
		play(1);
		assertEquals(0, player.getStrength());
		for (int i = 0; i < 60 && !level.isGameOver(); i++) play(1);
		assertTrue(level.isGameOver());
	}

	@Test
	public void whatWasBoughtTakesEffectInTheMission() throws Exception {
		startGame();
		// 200 coins buy all four items with taps on buttons 0 to 3 of the power-up screen, then
		// START.
		tracker().setTotalCoins(200);
		int knives = tracker().getNumberOfKnives();
		NinjaLevelManager.getInstance().setCurrentLevelIndex(1);
		game.setPowerupScreen();
		for (int button = 0; button < 4; button++) tap(actor(button));
		tap(actor(6));
		level = ((NinjaGameplayScreen) screen()).getCurrentLevel();
		Player player = level.getPlayer();
		// The purchases show as strength 60, an active shield and 20 more knives.
		assertEquals(60, player.getStrength());
		assertTrue(player.isShieldActive());
		assertEquals(knives + 20, tracker().getNumberOfKnives());
		land();
		// The bought item also makes a slash launch a NinjaWave.
		slash();
		assertTrue(projectiles().stream().anyMatch(p -> p instanceof NinjaWave));
	}

	@Test
	public void pauseOpensTheDialogResumeGoesOnWithTheShieldsRemainingTimeAndMainMenuLeaves() throws Exception {
		mission(1);
		Player player = land();
		player.activateShield();
		// Pausing pauses the shield; its remaining time is read here and must be unchanged after
		// 300 ms asleep and 30 frames of play.
		tap(actor(PAUSE));
		assertNotNull(openDialog());
		assertTrue(player.isShieldPaused());
		long remaining = player.getShieldDuration();
		assertTrue(remaining <= 12000);
		Thread.sleep(300);
		// The first button resumes, and the shield's start is moved so that the same remaining
		// time still lies ahead.
		answer(0);
		play(30);
		assertNull(openDialog());
		assertFalse(player.isShieldPaused());
		assertTrue(player.isShieldActive());
		assertEquals(remaining, player.getShieldDuration());
		assertTrue(player.getShieldStart() + remaining > System.currentTimeMillis());

		// BACK opens the same dialog; its second button pushes accomplishments and leaves for the
		// start screen.
		pressBack();
		assertNotNull(openDialog());
		answer(1);
		assertTrue(handler.calls.contains("pushAccomplishments"));
		assertTrue(screen() instanceof NinjaStartScreen);
	}

	/** Plays until the game is over and the continue dialog shows. */
	private void die() throws Exception {
		level.getPlayer().setStrength(0);
		// Waits up to 60 frames for the continue dialog after strength drops to 0.
		for (int i = 0; i < 60 && openDialog() == null; i++) play(1);
		assertTrue(level.isGameOver());
		assertNotNull(openDialog());
	}

	@Test
	public void aWatchedContinueVideoRevivesThePlayerShieldedBehindThePauseDialog() throws Exception {
		mission(1);
		Player player = land();
		int revived = tracker().getTimesRevived();
		die();
		// The continue dialog's first button asks for the resurrection video, and the level is no
		// longer over while it plays.
		answer(0);
		assertEquals(NinjaProgressTracker.RESSURECTION_REWARD, tracker().getCurrentReward());
		assertTrue(handler.calls.contains("showRewardedVideoAd"));
		assertFalse(level.isGameOver());

		// The recording handler plays no video, so the watched flag is set by hand, as the
		// launcher does after a watched video.
		tracker().setRewardedVideoWatched(true);
		play(1);
		// The next frame revives the player at 20 strength with the shield paused behind the pause
		// dialog, and counts one more revive.
		assertEquals(20, player.getStrength());
		assertTrue(player.isShieldPaused());
		assertEquals(revived + 1, tracker().getTimesRevived());
		assertNotNull(openDialog());
		answer(0);
		play(30);
		assertTrue(player.isShieldActive());
		// Resuming starts the shield, and the player is not left falling.
		assertFalse(level.falling);
	}

	@Test
	public void aSkippedVideoBringsTheContinueDialogBackAndOneThatCouldNotLoadOrNoEndsInFailure() throws Exception {
		mission(1);
		land();
		die();
		answer(0);
		play(30);
		// The dialog closes while the video is asked for; a skipped video brings it back on the
		// next frame.
		assertNull(openDialog());
		tracker().setRewardedVideoSkipped(true);
		play(1);
		assertNotNull(openDialog());

		answer(0);
		// Asking again while unable to connect ends the mission in a failed score screen.
		tracker().setUnableToConnect(true);
		play(1);
		assertTrue(screen() instanceof NinjaScoreScreen);
		assertFalse(field(screen(), "success"));

		mission(1);
		land();
		die();
		// The continue dialog's second button gives up at once, also with failure.
		answer(1);
		assertTrue(screen() instanceof NinjaScoreScreen);
		assertFalse(field(screen(), "success"));
	}

	private void reachTheEnd() throws Exception {
		java.lang.reflect.Field reached = game.platforms.NinjaPlatformSegmentDispatcher.class.getDeclaredField("finalSegmentReached");
		reached.setAccessible(true);
		// Marks the final segment as reached, so the next frame ends the mission with success.
		reached.set(level.segmentDispatcher, true);
		play(1);
	}

	@Test
	public void theFinalSegmentEndsTheMissionWithSuccessAndClearingTheHighestMissionUnlocksTheNext() throws Exception {
		// Clearing the highest unlocked mission, 2, unlocks 3 and completes no stage; clearing
		// mission 1 afterwards leaves the highest at 3.
		tracker().setMaxLevelIndex(2);
		mission(2);
		reachTheEnd();
		assertTrue(screen() instanceof NinjaScoreScreen);
		assertTrue(field(screen(), "success"));
		assertEquals(3, tracker().getMaxLevelIndex());
		assertFalse(tracker().isFactoryCompleted());

		mission(1);
		reachTheEnd();
		assertEquals(3, tracker().getMaxLevelIndex());
	}

	@Test
	public void clearingMissions3691And12CompletesTheirStages() throws Exception {
		int[] last = {3, 6, 9, 11, 12};
		for (int mission : last) {
			// Each mission is unlocked first. Stages complete at 3, 6, 9 and 12, and 11 shows that
			// the forest waits for 12. The flags persist across rounds, so earlier stages stay
			// completed.
			tracker().setMaxLevelIndex(mission);
			mission(mission);
			reachTheEnd();
			assertEquals(mission >= 3, tracker().isFactoryCompleted());
			assertEquals(mission >= 6, tracker().isGraveyardCompleted());
			assertEquals(mission >= 9, tracker().isDungeonCompleted());
			assertEquals(mission == 12, tracker().isForestCompleted());
		}
	}

	// the score screen's buttons, in the order it adds them after a success below mission 12
	private static final int RETRY = 0, NEXT = 1, MAIN_MENU = 2, TRIPLE_COINS = 3;

	private void scoreScreen(int mission, boolean success, int coins, int zombies) throws Exception {
		startGame();
		NinjaLevelManager.getInstance().setCurrentLevelIndex(mission);
		tracker().setNumberOfCollectedCoins(coins);
		ProgressTracker.getInstance().setNumberOfDestroyedEnemies(zombies);
		// Counts are set before the score screen is made, because it banks them and scores them as
		// soon as it is made.
		game.setScoreScreen(success);
	}

	@Test
	public void theScoreScreenCountsUpBanksTheCoinsStoresTheScoreAndPushes() throws Exception {
		tracker().setTotalCoins(100);
		scoreScreen(2, true, 5, 3);
		// Banked at once: 100 + 5 = 105, with score 5 coins × 8 + 3 zombies × 9 = 67.
		assertEquals(105, tracker().getTotalCoins());
		assertEquals(5 * 8 + 3 * 9, tracker().getCurrentScore());
		assertTrue(handler.calls.contains("pushAccomplishments"));
		// The counters count up over frames and reach 5, 3 and 67 within 20 frames.
		frames(20);
		assertEquals(5, (int) field(screen(), "coinCounter"));
		assertEquals(3, (int) field(screen(), "enemyCounter"));
		assertEquals(67, (int) field(screen(), "scoreCounter"));
	}

	@Test
	public void retryNextAndMainMenuLeadOnWithAnInterstitialAndTheBackKeyToTheStartScreen() throws Exception {
		scoreScreen(2, true, 0, 0);
		// Retry reopens the power-up screen for the same mission 2 and shows one interstitial.
		tap(actor(RETRY));
		assertTrue(screen() instanceof NinjaPowerupScreen);
		assertEquals(2, NinjaLevelManager.getInstance().getCurrentLevelIndex());
		assertEquals(1, handler.calls.stream().filter("showInterstitialAd"::equals).count());

		scoreScreen(2, true, 0, 0);
		// Next moves on to mission 3.
		tap(actor(NEXT));
		assertTrue(screen() instanceof NinjaPowerupScreen);
		assertEquals(3, NinjaLevelManager.getInstance().getCurrentLevelIndex());

		scoreScreen(2, true, 0, 0);
		tap(actor(MAIN_MENU));
		assertTrue(screen() instanceof NinjaStartScreen);
		// The handler is kept across the three score screens, so the interstitial count reaches 3.
		assertEquals(3, handler.calls.stream().filter("showInterstitialAd"::equals).count());

		scoreScreen(12, true, 0, 0);
		// A mission 12 success and a mission 4 failure both show only three buttons.
		assertEquals(3, stage().getActors().size);
		scoreScreen(4, false, 0, 0);
		assertEquals(3, stage().getActors().size);
		pressBack();
		assertTrue(screen() instanceof NinjaStartScreen);
	}

	@Test
	public void aWatchedTripleCoinsVideoTriplesThisResultsCoinsInTheTotal() throws Exception {
		tracker().setTotalCoins(100);
		scoreScreen(2, true, 5, 0);
		// Tapping the triple-coins button sets TRIPLE_COINS_REWARD and asks for the video; the
		// watched flag is again set by hand.
		tap(actor(TRIPLE_COINS));
		assertEquals(NinjaProgressTracker.TRIPLE_COINS_REWARD, tracker().getCurrentReward());
		assertTrue(handler.calls.contains("showRewardedVideoAd"));
		tracker().setRewardedVideoWatched(true);
		frames(30);
		// 105 already banked plus twice the 5 coins gives 115. The counter shows 15, the button
		// leaves the screen, and a further frame pays nothing more.
		assertEquals(115, tracker().getTotalCoins());
		assertEquals(15, (int) field(screen(), "coinCounter"));
		assertTrue(actor(TRIPLE_COINS).getX() >= WIDTH);
		frames(1);
		assertEquals(115, tracker().getTotalCoins());
	}
}
