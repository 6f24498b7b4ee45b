/*
 * Posted by ControlsVisibilityListener; when it runs, it sets the shared tap flag back to 0.
 */
package com.brinovex.vieewapp;

public final class ResetFlagRunnable implements Runnable {
    final ControlsVisibilityListener owner;

    ResetFlagRunnable(ControlsVisibilityListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.tapState.element = 0;
    }
}
