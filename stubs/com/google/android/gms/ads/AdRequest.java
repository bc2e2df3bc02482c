/*
 * Stand-in for Google Mobile Ads' AdRequest, written for this project: only what the launcher's
 * loadInterstitialAd() needs to compile.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
