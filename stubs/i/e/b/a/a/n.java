package i.e.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point (not served; see README). There is no ad server, so there is
 * nothing to initialise.
 */
public final class n {
    public static void l(Context context) {
    }
}
