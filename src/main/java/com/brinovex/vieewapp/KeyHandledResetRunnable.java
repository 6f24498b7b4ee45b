/*
 * VideoPlayerActivity's dispatchKeyEvent posts this 500 ms after a remote seek, so the next left
 * or right press is accepted only after that delay.
 */
package com.brinovex.vieewapp;

final class KeyHandledResetRunnable implements Runnable {
   final VideoPlayerActivity player;

   @Override
   public final void run() {
      // Resets the key-handled flag to false whenever this runs.
      this.player.setKeyHandled(false);
   }

   KeyHandledResetRunnable(VideoPlayerActivity player) {
      this.player = player;
   }
}
