package com.brinovex.vieewapp;

final class ControlsHider implements Runnable {
   final VideoPlayerActivity player;

   @Override
   public final void run() {
      // Resets the key-handled flag to false whenever this runs.
      this.player.setKeyHandled(false);
   }

   ControlsHider(VideoPlayerActivity player) {
      this.player = player;
   }
}
