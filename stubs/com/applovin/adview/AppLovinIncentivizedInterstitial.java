/*
 * Stand-in for the AppLovin SDK's AppLovinIncentivizedInterstitial, written for this project: a
 * preload readies a rewarded video when the device is online (none can load offline), and show
 * plays the ready video to its end (displayed, reward verified, hidden), using it up.
 */
package com.applovin.adview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {

	/** The error code of a load without a network. */
	static final int NO_NETWORK = -103;

	private final Context context;
	private AppLovinAd readyAd;

	protected AppLovinIncentivizedInterstitial(Context context) {
		this.context = context;
	}

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial(context);
	}

	public void preload(AppLovinAdLoadListener listener) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			if (listener != null) listener.failedToReceiveAd(NO_NETWORK);
			return;
		}
		readyAd = new AppLovinAd(AppLovinAdSize.INTERSTITIAL);
		if (listener != null) listener.adReceived(readyAd);
	}

	public boolean isAdReadyToDisplay() {
		return readyAd != null;
	}

	public void show(Context context, AppLovinAdRewardListener rewardListener, Object videoPlaybackListener,
			AppLovinAdDisplayListener displayListener) {
		AppLovinAd ad = readyAd;
		if (ad == null) return;
		readyAd = null;
		displayListener.adDisplayed(ad);
		rewardListener.userRewardVerified(ad, Collections.<String, String>emptyMap());
		displayListener.adHidden(ad);
	}
}
