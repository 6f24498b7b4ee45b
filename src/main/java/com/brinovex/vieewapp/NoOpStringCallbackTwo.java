/*
 * Accepts a string from a WebView script evaluation and drops it; its single INSTANCE carries no
 * state.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class NoOpStringCallbackTwo implements ValueCallback<String> {
   public static final NoOpStringCallbackTwo INSTANCE = new NoOpStringCallbackTwo();

   @Override
   public final void onReceiveValue(String value) {
   }
}
