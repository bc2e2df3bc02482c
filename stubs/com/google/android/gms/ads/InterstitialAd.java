/*
 * Stand-in for Google Mobile Ads' InterstitialAd, written for this project: only what the
 * launcher's field and loadInterstitialAd() need to compile; the launcher shows AppLovin's.
 */
package com.google.android.gms.ads;

public class InterstitialAd {

	public void loadAd(AdRequest request) {
	}
}
