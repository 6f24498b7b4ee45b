/*
 * Receives a WebView script's string result and discards it; the stateless INSTANCE can be reused.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;

final class NoOpStringCallback implements ValueCallback<String> {
   public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

   @Override
   public final void onReceiveValue(String value) {
   }
}
