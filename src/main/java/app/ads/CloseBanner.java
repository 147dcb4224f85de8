package app.ads;

import android.content.Context;

import com.belveren.wordjumpgame.R;

import i.e.b.a.a.e;
import i.e.b.a.a.f_2;
import i.e.b.a.a.h_2;

public final class CloseBanner {
    public final ScreenActions listener;
    public final Context context;
    public final boolean showBanner;
    public final h_2 adView;
    public boolean loaded;

    public CloseBanner(ScreenActions listener, Context myCtx, boolean ad_test, boolean showBanner) {
        this.listener = listener;
        this.context = myCtx;
        this.showBanner = showBanner;
        this.adView = new h_2(this.context);
        adView.setAdUnitId(ad_test ? this.context.getString(R.string.adunitidBannerTest) : this.context.getString(R.string.adunitidBannerClose));
        adView.setAdListener(new CloseBannerAdListener(this));
        // When false, the view still gets its unit id and listener, but setAdSize and b are never
        // called.
        if (showBanner) {
            e.a adRequestBuilder = new e.a();
            e adRequest = new e(adRequestBuilder);
            // A fixed size, unlike TopBanner, which derives its size from the screen.
            f_2 mediumRectangle = f_2.e;
            adView.setAdSize(mediumRectangle);
            adView.b(adRequest);
        }
    }
}
