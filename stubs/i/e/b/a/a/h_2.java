package i.e.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view (not served; see README). There is no ad server: a load with a
 * valid size shows a blank placeholder of that size at once and reports it loaded; a() destroys, c() pauses
 * and d() resumes it.
 */
public final class h_2 extends View {
    public String adUnitId;
    public c adListener;
    public f_2 adSize;
    public boolean paused;
    public boolean destroyed;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c listener) {
        this.adListener = listener;
    }

    public void setAdSize(f_2 size) {
        this.adSize = size;
    }

    public void b(e request) {
        if (destroyed || adSize == null || adSize.width <= 0 || adSize.height <= 0) {
            if (adListener != null) {
                adListener.b();
            }
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
        setBackgroundColor(Color.LTGRAY);
        if (adListener != null) {
            adListener.e();
        }
    }

    public void a() {
        destroyed = true;
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
    }
}
