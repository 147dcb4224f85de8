package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdLoadCallback extends FullScreenContentCallback {
    public final AdManager.InterstitialLoadCallback owner;

    @Override
    public void onAdShowedFullScreenContent() {
        // drop the current interstitial
        this.owner.manager.interstitialAd = null;
    }

    public AdLoadCallback(AdManager.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * The error is ignored; only onAdDismissedFullScreenContent starts another load, so nothing retries
     * from here.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // request the next interstitial
        this.owner.manager.loadInterstitial();
    }
}
