/*
 * A WebView script callback that ignores the returned value and, once called, disables the owner
 * activity's controls and shows MediaActivity's progress indicator.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class EpisodesRequestedCallback implements ValueCallback<String> {
    final EpisodesCardUpdate owner;

    @Override
    public final void onReceiveValue(String value) {
        this.owner.activity.setControlsEnabled(false);
        MediaActivity.showProgress(this.owner.activity);
    }

    EpisodesRequestedCallback(EpisodesCardUpdate owner) {
        this.owner = owner;
    }
}
