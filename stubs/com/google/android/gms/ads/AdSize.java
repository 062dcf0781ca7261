/*
 * Stand-in for the Google Mobile Ads SDK, which can't be had here: the banner size that the app
 * asks for, with the height in dp that a smart banner has on a phone-sized screen.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
