/*
 * Holds the version string found by the check. It must run on the UI thread, and
 * NewVersionActivity reads the string back from the "version" extra.
 */
package com.brinovex.vieewapp;

import android.app.Activity;
import android.content.Intent;

/**
 * Posted by CheckVersionLambda when the version API names another version: opens the new version
 * screen with that version under the "version" extra.
 */
final class NewVersionRunnable implements Runnable {
   final CheckVersionLambda owner;
   final String version;

   @Override
   public final void run() {
      Activity activity = this.owner.parent.activity;
      // The application context only names the target component; the start itself goes through the
      // activity, so no new-task flag is needed.
      Intent intent = (new Intent(activity.getApplicationContext(), NewVersionActivity.class)).putExtra("version", this.version);
      activity.startActivity(intent);
   }

   NewVersionRunnable(CheckVersionLambda owner, String version) {
      this.owner = owner;
      this.version = version;
   }
}
