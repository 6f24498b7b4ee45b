/*
 * A WebView script callback that ignores the returned value and, once called, turns off the owner
 * activity's controls and shows MediaActivity's progress indicator.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class SeasonsRequestedCallback implements ValueCallback<String> {
    final SeasonsCardUpdate owner;

    @Override
    public final void onReceiveValue(String value) {
        this.owner.activity.setControlsEnabled(false);
        MediaActivity.showProgress(this.owner.activity);
    }

    SeasonsRequestedCallback(SeasonsCardUpdate owner) {
        this.owner = owner;
    }
}
