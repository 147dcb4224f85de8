/*
 * Unlike the SDK, loadAd fetches nothing and calls onAdLoaded synchronously after drawing a grey
 * box; setAdUnitId, pause and resume do nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view (not served; see README). There is no ad server: a load with a
 * valid size shows a blank placeholder of that size at once and reports it loaded; any other load shows
 * nothing. The unit id, pause and resume change nothing.
 */
public final class AdView extends View {
    public AdListener adListener;
    public AdSize adSize;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public void loadAd(AdRequest request) {
        if (destroyed || adSize == null || adSize.width <= 0 || adSize.height <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
        setBackgroundColor(Color.LTGRAY);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public void pause() {
    }

    public void resume() {
    }
}
