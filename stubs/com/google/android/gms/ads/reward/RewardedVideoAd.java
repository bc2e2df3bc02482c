/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd, written for this project: only the type of the
 * launcher's field; the launcher plays AppLovin's rewarded videos.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
