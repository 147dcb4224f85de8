package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point (not served; see README). There is no ad server, so there is
 * nothing to initialise.
 */
public final class MobileAds {
    public static void initialize(Context context) {
    }
}
