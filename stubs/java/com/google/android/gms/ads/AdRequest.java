/*
 * Stand-in for AdMob's AdRequest (com.google.android.gms.ads; the ad service is not reached here):
 * a request for an ad, made with new AdRequest.Builder().build().
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
