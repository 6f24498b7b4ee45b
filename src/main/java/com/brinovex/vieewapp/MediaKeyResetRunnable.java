/*
 * Holds one MediaActivity; the code that posts this runnable decides when the stored last key code
 * goes back to 0.
 */
package com.brinovex.vieewapp;

final class MediaKeyResetRunnable implements Runnable {
    final MediaActivity activity;

    MediaKeyResetRunnable(MediaActivity mediaActivity) {
        this.activity = mediaActivity;
    }

    @Override
    public final void run() {
        // Resets the stored last key code to 0 when this runs.
        this.activity.setLastKeyCode(0);
    }
}
