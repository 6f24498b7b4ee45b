/*
 * Stand-in for AdMob's AdView (com.google.android.gms.ads; the ad service is not reached here): a
 * banner view usable from layouts. It shows nothing and only remembers the last request it was told
 * to load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.lastRequest = request;
    }
}
