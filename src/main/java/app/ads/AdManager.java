package app.ads;

import com.belveren.wordjumpgame.MainTTSApplication;
import com.belveren.wordjumpgame.R;

import i.e.b.a.a.e;

/**
 * Holds the next interstitial ad. Once one is loaded, its AdLoadCallback drops it when it is shown and asks
 * for the next one when it is dismissed.
 */
public final class AdManager {
    public final MainTTSApplication appObject;
    public i.e.b.a.a.x.a interstitialAd;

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
        i.e.b.a.a.x.a.a(appObject, appObject.getString(R.string.adunitidInterstitial), new e(new e.a()),
                new InterstitialLoadCallback(this));
    }

    public static final class InterstitialLoadCallback extends i.e.b.a.a.x.b {
        public final AdManager this$0;

        public InterstitialLoadCallback(AdManager manager) {
            this.this$0 = manager;
        }

        @Override
        public void a(i.e.b.a.a.x.a ad) {
            this$0.interstitialAd = ad;
            ad.b(new AdLoadCallback(this));
        }
    }
}
