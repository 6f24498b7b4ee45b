/*
 * Click listener that finishes the register activity it was given, so the screen closes on click.
 */
package com.brinovex.vieewapp;

import android.view.View;

final class RegisterFinishListener implements View.OnClickListener {
    final RegisterActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    RegisterFinishListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
