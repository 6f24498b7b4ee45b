package com.brinovex.vieewapp;

import android.os.Handler;
import android.view.ViewConfiguration;

final class ControlsVisibilityListener implements com.google.android.exoplayer2.ui.g_2.VisibilityListener {
    final e.e.b.m tapState;

    ControlsVisibilityListener(e.e.b.m tapState) {
        this.tapState = tapState;
    }

    // While the controls are shown, the flag stays set until the double-tap timeout passes.
    @Override
    public final void a(int visibility) {
        // Visibility 0 is View.VISIBLE. Any other value clears the flag at once, with no delay.
        // The delay is getDoubleTapTimeout milliseconds.
        if (visibility == 0) {
            this.tapState.a = 1;
            new Handler().postDelayed(new ResetFlagRunnable(this), (long) ViewConfiguration.getDoubleTapTimeout());
            return;
        }
        this.tapState.a = 0;
    }
}
