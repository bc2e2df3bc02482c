/*
 * Stand-in for the AppLovin SDK's AppLovinAdService, written for this project: it loads an ad of
 * the asked size and hands it to the listener.
 */
package com.applovin.sdk;

public class AppLovinAdService {

	AppLovinAdService() {
	}

	public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
		listener.adReceived(new AppLovinAd(size));
	}
}
