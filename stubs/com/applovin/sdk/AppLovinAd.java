/*
 * Stand-in for the AppLovin SDK's AppLovinAd, written for this project: a loaded ad of one size.
 */
package com.applovin.sdk;

public class AppLovinAd {

	private final AppLovinAdSize size;

	public AppLovinAd(AppLovinAdSize size) {
		this.size = size;
	}
}
