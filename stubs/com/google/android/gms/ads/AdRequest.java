/*
 * Its builder offers no settings, unlike the SDK's.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request and its builder (not served; see README). A request carries nothing.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
