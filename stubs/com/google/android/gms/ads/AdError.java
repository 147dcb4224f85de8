package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's error (not served; see README). Nothing here raises one, so it carries nothing.
 */
public class AdError {
}
