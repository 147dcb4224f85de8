/*
 * Keeps at most one loaded interstitial in the shared interstitialAd field. loadInterstitial
 * always sends a request. The answer arrives later in InterstitialLoadCallback, which writes the
 * ad into the manager it was built with and gives the ad its full-screen callback. The field is
 * null from construction until the first onAdLoaded, so callers must check it before showing.
 */
package app.ads;

import com.belveren.wordjumpgame.MainTTSApplication;
import com.belveren.wordjumpgame.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the next interstitial ad. Once one is loaded, its AdLoadCallback drops it when it is shown and asks
 * for the next one when it is dismissed.
 */
public final class AdManager {
    public final MainTTSApplication appObject;
    public InterstitialAd interstitialAd;

    public AdManager(MainTTSApplication appObject) {
        this.appObject = appObject;
    }

    /** Loads an interstitial unless one is waiting to be shown. */
    public void load() {
        if (interstitialAd == null) {
            loadInterstitial();
        }
    }

    public void loadInterstitial() {
        // The ad unit id comes from a string resource, and the application object serves as the
        // context.
        InterstitialAd.load(appObject, appObject.getString(R.string.adunitidInterstitial), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this));
    }

    public static final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final AdManager manager;

        public InterstitialLoadCallback(AdManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            manager.interstitialAd = ad;
            ad.setFullScreenContentCallback(new AdLoadCallback(this));
        }
    }
}
