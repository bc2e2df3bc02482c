/*
 * Keeps the player's progress in two places: fields on one lazily created instance hold state for
 * the current session, and the libGDX Preferences store "Ninja Preferences" holds totals that last
 * across launches. Each persistent setter writes and flushes at once, and each persistent getter
 * rereads the store. The knife count differs: the constructor reads it once, and it then lives in
 * memory until saveNumberOfKnives writes it back. Kill and revive counters are counted in fields
 * by the increase methods, then folded into the stored totals by the save methods, which zero the
 * fields so a repeated save adds nothing. getInstance needs Gdx.app to exist, because the
 * constructor reads preferences.
 */
package game.support;

import elneZo.sprites.Player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import game.levels.NinjaLevelManager;

public class NinjaProgressTracker {
	/**
	 * Codes for currentReward; this class only stores and returns the chosen code and never acts
	 * on it.
	 */
	public final static int COINS_REWARD = 0;
	public final static int TRIPLE_COINS_REWARD = 1;
	public final static int RESSURECTION_REWARD = 2;
	/**
	 * The two values getPlayerMaxStrength can return, chosen by setEnhancedStrength.
	 */
	private final static int STANDARD_STRENGTH = 20;
	private final static int ENHANCED_STRENGTH = 60;
	
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static NinjaProgressTracker instance = null;
	
	private Player player;
	/**
	 * Starts at the standard value and returns to it through resetPowerUps.
	 */
	private int playerStrength = STANDARD_STRENGTH;
	private boolean shield = false;
	private boolean stopCoinDispatch = false;//stop dispatch of coins
	private boolean enhancedAttack = false;
	/**
	 * Coins picked up this session, separate from the stored totalCoins; nothing in this class
	 * moves this count into the total.
	 */
	private int numberOfCollectedCoins;
	private int currentReward;
	/**
	 * These three flags and unableToConnect exist only in memory and are not persisted, so they
	 * start false on each launch.
	 */
	private boolean rewardedVideoWatched = false;
	private boolean rewardedVideoInProgress = false;
	private boolean rewardedVideoSkipped = false;
	public boolean unableToConnect = false;
	
	/**
	 * Working knife count; increments and decrements change only this field until
	 * saveNumberOfKnives writes it to the store.
	 */
	private int numberOfKnives;
	
	/*Incremental achievements*/
	private int knifeKills = 0;
	/**
	 * Session counters added to the stored totals by the save methods below; the getters read only
	 * the stored totals.
	 */
	private int swordKills = 0;
	private int zombieKills = 0;
	public int timesRevived = 0;
	
	private NinjaProgressTracker(){
		Preferences preferences = Gdx.app.getPreferences("Ninja Preferences");
		// On a first launch with no saved key the player starts with 10 knives.
		numberOfKnives = preferences.getInteger("numberOfKnives", 10);
	}
	
	/**
	 * Lazy creation with no locking; the first caller builds the instance and every later call
	 * returns that same object.
	 */
	public static NinjaProgressTracker getInstance(){
		if (instance == null) {
			instance = new NinjaProgressTracker();
		}
		return instance;
	}
	
	public void setPlayer(Player player){
		this.player = player;
	}
	
	public Player getPlayer(){
		return player;
	}
	
	public int getPlayerMaxStrength(){
		return playerStrength;
	}
	
	public void setEnhancedStrength(boolean enhanced) {
		if (enhanced == true) {
			playerStrength = ENHANCED_STRENGTH;
		} else {
			playerStrength = STANDARD_STRENGTH;
		}
	}
	
	public void setEnhancedAttack(boolean enhancedAttack){
		this.enhancedAttack = enhancedAttack;
	}
	
	public boolean isEnhancedAttack(){
		return enhancedAttack;
	}
	
	/**
	 * A false argument does nothing. For example, with 15 stored and 12 in memory after three
	 * unsaved throws, the store becomes 35 and memory 32, and a later saveNumberOfKnives
	 * overwrites the store with 32.
	 */
	public void addKnives(boolean add){
		if(add){
			Preferences preferences = Gdx.app.getPreferences("Ninja Preferences");
			// Adds 20 to the stored count and separately to the in-memory count, rather than
			// saving the in-memory value. If the key is absent, the stored count is read as 10, the
			// same default the constructor uses.
			int numberOfKnives = preferences.getInteger("numberOfKnives", 10);
			numberOfKnives += 20;
			preferences.putInteger("numberOfKnives", numberOfKnives);
			preferences.flush();
			this.numberOfKnives += 20;
		}
	}
	
	public int getNumberOfKnives(){
		return numberOfKnives;
	}
	
	/**
	 * No lower bound is checked here.
	 */
	public void decreaseNumberOfKnives(){
		numberOfKnives--;
	}
	
	public void increaseNumberOfKnives(){
		numberOfKnives++;
	}
	
	/**
	 * Overwrites the stored count with the in-memory one, so any change made through decrease,
	 * increase or addKnives since the last save is kept.
	 */
	public void saveNumberOfKnives(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("numberOfKnives", numberOfKnives);
		prefs.flush();
	}
		
	public void setShield(boolean shield){
		this.shield = shield;
	}
	
	public boolean hasShield(){
		return shield;
	}
	
	/**
	 * Clears strength, attack and shield only; knives, coins and stopCoinDispatch are left
	 * unchanged.
	 */
	public void resetPowerUps(){
		setEnhancedStrength(false);
		setEnhancedAttack(false);
		setShield(false);
	}
	
	public int getCurrentScore(){
		Preferences preferences = Gdx.app.getPreferences("Ninja Preferences");
		// Returns 0 when no score has been saved.
		int scr = preferences.getInteger("currentScore", 0);
		return scr;
	}
	
	public void setCurrentScore(int score){
		Preferences scor = Gdx.app.getPreferences("Ninja Preferences");
		scor.putInteger("currentScore", score);
		scor.flush();
	}
	
	public void resetCurrentScore(){
		Preferences scor = Gdx.app.getPreferences("Ninja Preferences");
		scor.putInteger("currentScore", 0);
		scor.flush();
	}
	
	public void setStopCoinDispatch(boolean stopCoinDispatch){
		this.stopCoinDispatch = stopCoinDispatch;
	}
	
	public boolean getStopCoinDispatch(){
		return stopCoinDispatch;
	}
	
	/**
	 * No range check, so a negative argument lowers the total and can take it below zero.
	 */
	public void addCoins(int coins){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		int totalCoins = prefs.getInteger("totalCoins", 0);
		totalCoins += coins;
		prefs.putInteger("totalCoins", totalCoins);
		prefs.flush();
	}
	
	public boolean removeCoins(int coins){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		int totalCoins = prefs.getInteger("totalCoins", 0);
		totalCoins -= coins;
		// For example, with 50 stored, removing 80 gives -30, so the method returns false and the
		// store is untouched; removing exactly 50 leaves 0 and succeeds.
		if(totalCoins < 0){
			return false;
		} else{
			prefs.putInteger("totalCoins", totalCoins);
			prefs.flush();
			return true;
		}
	}
	
	/**
	 * Overwrites the total directly, with none of the checks removeCoins applies.
	 */
	public void setTotalCoins(int totalCoins){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("totalCoins", totalCoins);
		prefs.flush();
	}
	
	public int getTotalCoins(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		int totalCoins = prefs.getInteger("totalCoins", 0);
		return totalCoins;
	}
	
	public int getNumberOfCollectedCoins() {
		return numberOfCollectedCoins;
	}
	
	public void increaseNumberOfCollectedCoins(){
		this.numberOfCollectedCoins++;
	}
	
	public void setNumberOfCollectedCoins(int numberOfCollectedCoins){
		this.numberOfCollectedCoins = numberOfCollectedCoins;
	}
	
	/**
	 * set max level value.
	 */
	public void setMaxLevelIndex(int maxLevelIndex){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("maxLevelIndex", maxLevelIndex);
		prefs.flush();
	}
	
	/**
	 * @return number of levels accessible to play.
	 */
	public int getMaxLevelIndex(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		int levelIndex = prefs.getInteger("maxLevelIndex", 1);
		// A stored index above NUMBER_OF_LEVELS is reported as NUMBER_OF_LEVELS, but the stored
		// value itself is left as it is.
		return (levelIndex > NinjaLevelManager.NUMBER_OF_LEVELS ? NinjaLevelManager.NUMBER_OF_LEVELS : levelIndex);
	}
	
	/**
	 * increment max level value.
	 */
	public void increaseMaxLevelIndex(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		// The default is 1 here as in the getter, so the first call on a fresh install stores 2.
		int levelIndex = prefs.getInteger("maxLevelIndex", 1);
		// No upper limit is applied when storing; repeated calls can push the stored value past
		// the level count, and only getMaxLevelIndex clamps it.
		prefs.putInteger("maxLevelIndex", ++levelIndex);
		prefs.flush();
	}
	
	public void setCurrentReward(int reward){
		this.currentReward = reward;
	}
	
	public int getCurrentReward(){
		return currentReward;
	}
	
	public void setRewardedVideoWatched(boolean watched){
		rewardedVideoWatched = watched;
	}
	
	public boolean isRewardedVideoWatched(){
		return rewardedVideoWatched;
	}
	
	public void setUnableToConnect(boolean unableToConnect){
		this.unableToConnect = unableToConnect;
	}
	
	public void setRewardedVideoInProgress(boolean inProgress){
		this.rewardedVideoInProgress = inProgress;
	}
	
	public void setRewardedVideoSkipped(boolean skipped){
		this.rewardedVideoSkipped = skipped;
	}
	
	public boolean isRewardedVideoSkipped(){
		return rewardedVideoSkipped;
	}
	
	public boolean isRewardedVideoInProgress(){
		return rewardedVideoInProgress;
	}
	
	public boolean isUnableToConnect(){
		return unableToConnect;
	}
	
	/**
	 * Stores the argument as is under the key signInDeclined; isSignInDeclined reads it back, with
	 * false when the key is missing.
	 */
	public void setSignInDeclined(boolean signedIn){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("signInDeclined", signedIn);
		prefs.flush();
	}
	
	public boolean isSignInDeclined(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		boolean signedIn = prefs.getBoolean("signInDeclined", false);
		return signedIn;
	}
	
	/**
	 * The stored total only. For example, with 5 stored and the session field at 3, this returns 5
	 * until saveKnifeKills runs, then 8.
	 */
	public int getKnifeKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getInteger("knifeKills", 0);
	}
	
	public int getSwordKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getInteger("swordKills", 0);
	}
	
	public int getZombieKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getInteger("zombieKills", 0);
	}
	
	/**
	 * Reads only the stored total; the public timesRevived field holds the unsaved session count.
	 */
	public int getTimesRevived(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getInteger("timesRevived", 0);
	}
	
	public void increaseKnifeKills(){
		knifeKills++;
	}
	
	public void increaseSwordKills(){
		swordKills++;
	}
	
	public void increaseZombieKills(){
		zombieKills++;
	}
	
	public void increaseTimesRevived(){
		timesRevived++;
	}
	
	/**
	 * Clears both the stored total and the session field, so no pending count is added by a later
	 * save.
	 */
	public void resetKnifeKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("knifeKills", 0);
		prefs.flush();
		knifeKills = 0;
	}
	
	public void resetSwordKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("swordKills", 0);
		prefs.flush();
		swordKills = 0;
	}
	
	public void resetZombieKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("zombieKills", 0);
		prefs.flush();
		zombieKills = 0;
	}
	
	public void resetTimesRevived(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("timesRevived", 0);
		prefs.flush();
		timesRevived = 0;
	}
	
	public void saveKnifeKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		// getInteger without a default returns 0 for a missing key in libGDX, so the first save
		// stores just the session count.
		prefs.putInteger("knifeKills", prefs.getInteger("knifeKills") + knifeKills);
		prefs.flush();
		// Zeroing after the flush is what stops a second save from adding the same kills again.
		knifeKills = 0;
	}
	
	public void saveSwordKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("swordKills", prefs.getInteger("swordKills") + swordKills);
		prefs.flush();
		swordKills = 0;
	}
	
	public void saveZombieKills(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("zombieKills", prefs.getInteger("zombieKills") + zombieKills);
		prefs.flush();
		zombieKills = 0;
	}
	
	public void saveTimesRevived(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putInteger("timesRevived", prefs.getInteger("timesRevived") + timesRevived);
		prefs.flush();
		timesRevived = 0;
	}
	
	/**
	 * adds the session counters to the stored totals and resets them.
	 */
	public void saveIncrementalAchievements(){
		// Each call flushes on its own, so the four totals are written as separate store updates.
		saveKnifeKills();
		saveSwordKills();
		saveZombieKills();
		saveTimesRevived();
	}
	
	
	/**
	 * flags for world/level completion
	 */
	
	public void setFactoryCompleted(boolean factoryCompleted){
		// The completion flags for the four worlds are stored independently, and each reads as
		// false until set.
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("factoryCompleted", factoryCompleted);
		prefs.flush();
	}
	
	public void setGraveyardCompleted(boolean graveyardCompleted){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("graveyardCompleted", graveyardCompleted);
		prefs.flush();
	}
	
	public void setDungeonCompleted(boolean dungeonCompleted){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("dungeonCompleted", dungeonCompleted);
		prefs.flush();
	}
	
	public void setForestCompleted(boolean forestCompleted){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("forestCompleted", forestCompleted);
		prefs.flush();
	}
	
	public boolean isFactoryCompleted(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getBoolean("factoryCompleted", false);
	}
	
	public boolean isGraveyardCompleted(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getBoolean("graveyardCompleted", false);
	}
	
	public boolean isDungeonCompleted(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getBoolean("dungeonCompleted", false);
	}
	
	public boolean isForestCompleted(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getBoolean("forestCompleted", false);
	}
	
	/**
	 * flags marking completion achievements as pushed
	 */
	public void setFactoryCompletedPushed(boolean factoryCompletedPushed){
		// Kept apart from the completion flag, so a world can read as completed while its pushed
		// flag is still false; the getters below also default to false.
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("factoryCompletedPushed", factoryCompletedPushed);
		prefs.flush();
	}
	
	public void setGraveyardCompletedPushed(boolean graveyardCompletedPushed){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("graveyardCompletedPushed", graveyardCompletedPushed);
		prefs.flush();
	}
	
	public void setDungeonCompletedPushed(boolean dungeonCompletedPushed){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("dungeonCompletedPushed", dungeonCompletedPushed);
		prefs.flush();
	}
	
	public void setForestCompletedPushed(boolean forestCompletedPushed){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		prefs.putBoolean("forestCompletedPushed", forestCompletedPushed);
		prefs.flush();
	}
	
	public boolean isFactoryCompletedPushed(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getBoolean("factoryCompletedPushed", false);
	}
	
	public boolean isGraveyardCompletedPushed(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getBoolean("graveyardCompletedPushed", false);
	}
	
	public boolean isDungeonCompletedPushed(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getBoolean("dungeonCompletedPushed", false);
	}
	
	public boolean isForestCompletedPushed(){
		Preferences prefs = Gdx.app.getPreferences("Ninja Preferences");
		return prefs.getBoolean("forestCompletedPushed", false);
	}
	
}
