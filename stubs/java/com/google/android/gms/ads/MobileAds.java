/*
 * Stand-in for AdMob's MobileAds (com.google.android.gms.ads; the ad service is not reached here).
 * It only keeps the application id it is initialized with.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static String applicationId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
