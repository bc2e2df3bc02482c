/*
 * Declares how the game asks its platform to load and show interstitial and rewarded video ads.
 */
package com.lanrelor.ninjavszombies;

public interface AdHandler {

	public void showInterstitialAd();
	public void loadRewardedVideoAd();
	public void showRewardedVideoAd();	

}
