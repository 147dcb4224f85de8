package app.ads;

import i.e.b.a.a.k_2;

public final class AdLoadCallback extends k_2 {
    public final AdManager.InterstitialLoadCallback owner;

    @Override
    public void c() {
        // drop the current interstitial
        this.owner.this$0.interstitialAd = null;
    }

    public AdLoadCallback(AdManager.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * The error is ignored; only a() starts another load, so nothing retries from here.
     */
    @Override
    public void b(i.e.b.a.a.a error) {
    }

    @Override
    public void a() {
        // request the next interstitial
        this.owner.this$0.loadInterstitial();
    }
}
