/*
 * Stand-in for the AppLovin SDK's AppLovinInterstitialAd, written for this project: showing a
 * loaded ad opens the stand-in's full-screen ad, an activity with the action ACTION_SHOW; with no
 * ad loaded nothing shows.
 */
package com.applovin.adview;

import android.content.Context;
import android.content.Intent;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

	public static final String ACTION_SHOW = "com.applovin.adview.SHOW_INTERSTITIAL";

	private final Context context;

	private AppLovinInterstitialAd(Context context) {
		this.context = context;
	}

	public static AppLovinInterstitialAd create(AppLovinSdk sdk, Context context) {
		return new AppLovinInterstitialAd(context);
	}

	public void showAndRender(AppLovinAd ad) {
		if (ad != null) context.startActivity(new Intent(ACTION_SHOW));
	}
}
