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

    /** As AdMob's banner with no ad loaded and no size set: 0x0, so a wrap_content banner leaves the screen to the views beside it. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(0, widthSpec), resolveSize(0, heightSpec));
    }

    /**
     * Only stores the request here; AdMob's AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.lastRequest = request;
    }
}
