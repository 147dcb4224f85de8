/*
 * Width and height are fields here, where the SDK has getWidth and getHeight.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad size in dp (not served; see README). n marks an adaptive size.
 */
public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean n;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
