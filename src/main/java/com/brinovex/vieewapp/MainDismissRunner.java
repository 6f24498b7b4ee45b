package com.brinovex.vieewapp;

final class MainDismissRunner implements Runnable {
   final MainActivity activity;

   @Override
   public final void run() {
      // Clears the back-pressed flag on MainActivity whenever this runs.
      MainActivity.setBackPressed(this.activity, false);
   }

   MainDismissRunner(MainActivity activity) {
      this.activity = activity;
   }
}
