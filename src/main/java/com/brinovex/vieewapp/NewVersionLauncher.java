/*
 * Runnable that opens NewVersionActivity with the given version string as the "version" extra.
 */
package com.brinovex.vieewapp;

import android.app.Activity;
import android.content.Intent;

final class NewVersionLauncher implements Runnable {
   final VersionChecker owner;
   final String version;

   @Override
   public final void run() {
      Activity activity = this.owner.activity;
      // The application context only names the target component; startActivity is called on the
      // activity itself, so no new-task flag is needed.
      Intent intent = (new Intent(activity.getApplicationContext(), NewVersionActivity.class)).putExtra("version", this.version);
      activity.startActivity(intent);
   }

   NewVersionLauncher(VersionChecker owner, String version) {
      this.owner = owner;
      this.version = version;
   }
}
