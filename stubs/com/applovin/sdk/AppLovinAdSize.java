/*
 * Stand-in for the AppLovin SDK's AppLovinAdSize, written for this project.
 */
package com.applovin.sdk;

public enum AppLovinAdSize {
	INTERSTITIAL
}
