/*
 * Mirrors player-control visibility into an int flag shared with ResetFlagRunnable: showing the
 * controls sets it to 1 and schedules a reset to 0 after the double-tap timeout.
 */
package com.brinovex.vieewapp;

import android.os.Handler;
import android.view.ViewConfiguration;

import com.google.android.exoplayer2.ui.PlayerControlView;

import kotlin.jvm.internal.Ref;

final class ControlsVisibilityListener implements PlayerControlView.VisibilityListener {
    final Ref.IntRef tapState;

    ControlsVisibilityListener(Ref.IntRef tapState) {
        this.tapState = tapState;
    }

    // While the controls are shown, the flag stays set until the double-tap timeout passes.
    @Override
    public final void onVisibilityChange(int visibility) {
        // 0 is View.VISIBLE; any other value (INVISIBLE or GONE) clears the flag right away.
        if (visibility == 0) {
            this.tapState.element = 1;
            // Handler() binds to the calling thread's Looper, so the reset runs on the thread that
            // reported the change.
            new Handler().postDelayed(new ResetFlagRunnable(this), (long) ViewConfiguration.getDoubleTapTimeout());
            return;
        }
        this.tapState.element = 0;
    }
}
