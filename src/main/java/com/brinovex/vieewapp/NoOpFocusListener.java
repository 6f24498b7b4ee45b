/*
 * Focus listener that ignores every focus change; it holds no state, so the one INSTANCE can be
 * shared.
 */
package com.brinovex.vieewapp;

import android.view.View;

final class NoOpFocusListener implements View.OnFocusChangeListener {
   public static final NoOpFocusListener INSTANCE = new NoOpFocusListener();

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
   }
}
