/*
 * load ignores its arguments and never fails, unlike the SDK, which loads asynchronously and can
 * report onAdFailedToLoad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ads SDK's interstitial ad (not served; see README). There is no ad server: load(...)
 * loads a blank placeholder at once; show(activity) shows it, which reports shown and then dismissed to the
 * callback.
 */
public final class InterstitialAd {
    public FullScreenContentCallback fullScreenContentCallback;
    public boolean shown;

    /** Loads an interstitial for the unit and hands it to the callback. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        shown = true;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
