/*
 * Click listener that finishes the reset activity it was given, so the screen closes on click.
 */
package com.brinovex.vieewapp;

import android.view.View;

final class ResetFinishListener implements View.OnClickListener {
    final ResetActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    ResetFinishListener(ResetActivity activity) {
        this.activity = activity;
    }
}
