/*
 * Receives a script result string and does nothing with it; it is stateless, so the single
 * INSTANCE is shared.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class ResultIgnoringCallback<T> implements ValueCallback<String> {
    public static final ResultIgnoringCallback INSTANCE = new ResultIgnoringCallback();

    @Override
    public final void onReceiveValue(String str) {
    }
}
