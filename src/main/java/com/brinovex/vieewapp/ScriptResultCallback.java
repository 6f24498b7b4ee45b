/*
 * Passes a WebView script result on to the owner's MediaActivity through setFilm, as true only
 * when the script returned null.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class ScriptResultCallback<T> implements ValueCallback<String> {
    final MediaWebViewClient owner;

    ScriptResultCallback(MediaWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(String value) {
        MediaActivity.setFilm(this.owner.activity, "null".equals(value));
    }
}
