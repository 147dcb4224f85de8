/*
 * Builds and loads a banner whose width is the screen width in dp and whose height follows fixed
 * width bands, clamped by the screen height. The constructor does all the work: it picks the test
 * or production unit id, attaches TopBannerAdListener, computes the size and requests an ad. The
 * cast requires myCtx to be an Activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.belveren.wordjumpgame.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class TopBanner {
    public final Activity activity;
    public final Context context;
    public final AdView adView;
    public boolean loaded;

    public TopBanner(Context myCtx, boolean ad_test) {
        this.context = myCtx;
        this.adView = new AdView(this.context);
        this.activity = (Activity) context;

        // main banner ad unit id from the string resources
        adView.setAdUnitId(ad_test ? this.context.getString(R.string.adunitidBannerTest) : this.context.getString(R.string.adunitidBanner));
        adView.setAdListener(new TopBannerAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();

        Resources resources = this.activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Width in dp, truncated; e.g. 1080 px at density 3.0 gives 360.
        int adWidth = (int) (metrics.widthPixels / metrics.density);

        Resources appResources = (myCtx.getApplicationContext() != null ? myCtx.getApplicationContext() : myCtx)
                .getResources();
        DisplayMetrics appMetrics;
        int screenHeight;
        if (appResources != null && (appMetrics = appResources.getDisplayMetrics()) != null
                && appResources.getConfiguration() != null) {
            screenHeight = Math.round(appMetrics.heightPixels / appMetrics.density);
        } else {
            // -1 marks missing resources, metrics or configuration and selects AdSize.INVALID.
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // height capped at 15% of the screen height and 90 dp, at least 50 dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Above 655 dp the 728x90 ratio is scaled, above 632 it is 81, above 526 the 468x60
            // ratio is scaled, above 432 it is 68, otherwise 320x50 is scaled. E.g. width 360 with
            // screen height 640: 360/320*50 = 56.25 rounds to 56; the cap is min(90, 96) = 90, so
            // the height is 56.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            int height = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new AdSize(adWidth, height);
        }
        adSize.n = true;
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
}
