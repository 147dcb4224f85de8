package app.javascript.engine;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's shared main-looper handler (not served; see README).
 */
public final class wa0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
