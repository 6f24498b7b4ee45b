/*
 * Holds one MainActivity and passes it with false to the static setBackPressed; the code that
 * posts this runnable decides when the flag goes back.
 */
package com.brinovex.vieewapp;

final class BackPressedResetRunnable implements Runnable {
   final MainActivity activity;

   @Override
   public final void run() {
      // Clears the back-pressed flag on MainActivity whenever this runs.
      MainActivity.setBackPressed(this.activity, false);
   }

   BackPressedResetRunnable(MainActivity activity) {
      this.activity = activity;
   }
}
