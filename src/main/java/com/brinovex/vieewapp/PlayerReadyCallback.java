package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class PlayerReadyCallback implements ValueCallback<String> {
    final SeasonsCardUpdate owner;

    @Override
    public final void onReceiveValue(String value) {
        this.owner.activity.setControlsEnabled(false);
        MediaActivity.showProgress(this.owner.activity);
    }

    PlayerReadyCallback(SeasonsCardUpdate owner) {
        this.owner = owner;
    }
}
