package app.ads;

import android.widget.LinearLayout;

import i.e.b.a.a.c;

public final class CloseBannerAdListener extends c {
    public final CloseBanner holder;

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
            CloseBanner banner = this.holder;
            // -2 requests WRAP_CONTENT in both directions.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            banner.adView.setLayoutParams(params);
            // Stays true, so only the first e() call changes the layout.
            this.holder.loaded = true;
        }
    }

    public CloseBannerAdListener(CloseBanner holder) {
        this.holder = holder;
    }
}
