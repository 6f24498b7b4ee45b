/*
 * Stand-in for AdMob's InterstitialAd (com.google.android.gms.ads; the ad service is not reached
 * here). It keeps its ad unit id and last request; as no ad ever arrives, isLoaded() stays false and
 * show() only logs that there is nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdRequest lastRequest;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Setting it twice just overwrites here; AdMob throws IllegalStateException on a second set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        this.lastRequest = request;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w("InterstitialAd", "No ad loaded for " + adUnitId + "; nothing shown");
    }
}
