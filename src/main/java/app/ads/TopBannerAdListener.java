package app.ads;

import android.widget.LinearLayout;

import i.e.b.a.a.c;

public final class TopBannerAdListener extends c {
    public final TopBanner holder;

    @Override
    public void g() {
    }

    @Override
    public void I() {
    }

    @Override
    public void b() {
    }

    @Override
    public void e() {
        // let the banner wrap its content the first time
        if (!this.holder.loaded) {
            TopBanner banner = this.holder;
            // -2 is WRAP_CONTENT for both width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            banner.adView.setLayoutParams(params);
            // Once true, later calls of e() leave the layout params alone.
            this.holder.loaded = true;
        }
    }

    public TopBannerAdListener(TopBanner holder) {
        this.holder = holder;
    }
}
