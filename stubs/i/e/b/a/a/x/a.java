package i.e.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import i.e.b.a.a.e;
import i.e.b.a.a.k_2;

/**
 * Stand-in for the ads SDK's interstitial ad (not served; see README). There is no ad server: a(...) loads a
 * blank placeholder at once; d(activity) shows it, which reports shown and then dismissed to the callback.
 */
public final class a {
    public k_2 fullScreenContentCallback;
    public boolean shown;

    /** Loads an interstitial for the unit and hands it to the callback. */
    public static void a(Context context, String adUnitId, e request, b callback) {
        callback.a(new a());
    }

    public void b(k_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void d(Activity activity) {
        shown = true;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.c();
            fullScreenContentCallback.a();
        }
    }
}
