/*
 * Reaches the activity through the owner's parent and shows R.string.latest_version as a short
 * toast. It must run on the UI thread, because it creates a Toast.
 */
package com.brinovex.vieewapp;

import android.app.Activity;
import android.widget.Toast;

/**
 * Posted by CheckVersionLambda when the version API's answer means no update: says the app is up
 * to date.
 */
final class LatestVersionRunnable implements Runnable {
   final CheckVersionLambda owner;

   @Override
   public final void run() {
      Activity activity = this.owner.parent.activity;
      Toast.makeText(activity, (CharSequence)activity.getString(R.string.latest_version), Toast.LENGTH_SHORT).show();
   }

   LatestVersionRunnable(CheckVersionLambda owner) {
      this.owner = owner;
   }
}
