package com.brinovex.vieewapp;

final class MainTabSwitcher implements Runnable {
   final MainActivity activity;

   @Override
   public final void run() {
      // Resets the stored key code to 0 whenever this runs.
      this.activity.setLastKeyCode(0);
   }

   MainTabSwitcher(MainActivity activity) {
      this.activity = activity;
   }
}
