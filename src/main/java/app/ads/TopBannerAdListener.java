package app.ads;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public final class TopBannerAdListener extends AdListener {
    public final TopBanner holder;

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        // let the banner wrap its content the first time
        if (!this.holder.loaded) {
            TopBanner banner = this.holder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            banner.adView.setLayoutParams(params);
            // Once true, later calls of onAdLoaded leave the layout params alone.
            this.holder.loaded = true;
        }
    }

    public TopBannerAdListener(TopBanner holder) {
        this.holder = holder;
    }
}
