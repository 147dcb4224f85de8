/*
 * Lacks the SDK's onAdFailedToLoad callback.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner listener (not served; see README).
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
