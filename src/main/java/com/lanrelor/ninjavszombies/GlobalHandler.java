/*
 * Combines the ad and achievement actions with a connectivity check and a text toast.
 */
package com.lanrelor.ninjavszombies;

public interface GlobalHandler extends AdHandler, AchievementsHandler {

	public boolean isOnline();
	public void toast(String text);
 
}
