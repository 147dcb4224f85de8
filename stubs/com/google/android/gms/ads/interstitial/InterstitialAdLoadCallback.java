/*
 * Lacks onAdFailedToLoad.
 */
package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the ads SDK's interstitial load callback (not served; see README).
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
