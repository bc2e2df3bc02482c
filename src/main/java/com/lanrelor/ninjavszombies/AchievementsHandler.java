/*
 * Declares the sign-in, achievement and leaderboard actions the game can ask its platform for.
 */
package com.lanrelor.ninjavszombies;

public interface AchievementsHandler {

	public void signIn();
	public void signInSilently();
	public void signOut();	
	public boolean isSignedIn();	
	public void showAchievements();
	public void showLeaderboard();	
	public void pushAccomplishments();

	
}
