package app.ads;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public final class CloseBannerAdListener extends AdListener {
    public final CloseBanner holder;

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
            CloseBanner banner = this.holder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            banner.adView.setLayoutParams(params);
            // Stays true, so only the first onAdLoaded call changes the layout.
            this.holder.loaded = true;
        }
    }

    public CloseBannerAdListener(CloseBanner holder) {
        this.holder = holder;
    }
}
