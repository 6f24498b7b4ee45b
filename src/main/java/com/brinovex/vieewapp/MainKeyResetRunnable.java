/*
 * Holds one MainActivity; the code that posts this runnable chooses when the stored key code
 * returns to 0.
 */
package com.brinovex.vieewapp;

final class MainKeyResetRunnable implements Runnable {
   final MainActivity activity;

   @Override
   public final void run() {
      // Resets the stored key code to 0 whenever this runs.
      this.activity.setLastKeyCode(0);
   }

   MainKeyResetRunnable(MainActivity activity) {
      this.activity = activity;
   }
}
