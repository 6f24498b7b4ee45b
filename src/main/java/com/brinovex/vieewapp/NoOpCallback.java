/*
 * A stateless string ValueCallback that ignores every value it receives, shared through one
 * instance created when the class loads.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class NoOpCallback<T> implements ValueCallback<String> {
    final public static NoOpCallback instance;

    @Override
    public final void onReceiveValue(String value) {
    }

    static {
        NoOpCallback callback = new NoOpCallback();
        instance = callback;
    }
}
