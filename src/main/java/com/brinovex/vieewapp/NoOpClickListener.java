/*
 * A click listener that does nothing when clicked, shared through one instance created once when
 * the class loads.
 */
package com.brinovex.vieewapp;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final public static NoOpClickListener instance;

    @Override
    public final void onClick(View it) {
    }

    static {
        NoOpClickListener listener = new NoOpClickListener();
        instance = listener;
    }
}
