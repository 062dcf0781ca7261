/*
 * Stand-in for the Google Mobile Ads SDK, which can't be had here. It makes no requests: a
 * requested ad counts as loaded, and showing it tells the listener that the ad opened and then
 * that it closed at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Both callbacks run inside show(), unlike the SDK.
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
