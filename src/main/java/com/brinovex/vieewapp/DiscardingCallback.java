/*
 * Stateless ValueCallback that ignores the string it receives; INSTANCE is one shared copy.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class DiscardingCallback<T> implements ValueCallback<String> {
    public static final DiscardingCallback INSTANCE = new DiscardingCallback();

    @Override
    public final void onReceiveValue(String str) {
    }
}
