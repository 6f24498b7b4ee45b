/*
 * Holds the activity whose runOnUiThread carries a positive result back. check is a blocking call
 * and must run off the main thread, as MaterialDialogs arranges.
 */
package com.brinovex.vieewapp;

import android.app.Activity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Start-up update check: fetches the published version string and, when it names another version,
 * posts NewVersionLauncher, which opens the new version screen from the activity held here.
 * Unlike the drawer's check, an up-to-date answer shows nothing.
 */
final class VersionChecker {
   final Activity activity;

   public final void check(OkHttpClient client) {
      try {
         Request request = (new Request.Builder()).url("http://version-api.example/apps/version?name=android").build();
         // execute blocks until the answer arrives; when the body is null, nothing is compared and
         // nothing is shown.
         ResponseBody body = client.newCall(request).execute().body();
         if (body != null) {
            // The raw text is compared as is: for example, an answer of 2.3.0 is non-empty,
            // differs from 2.2.2 and has no error text, so the new version screen opens.
            String response = body.string();
            // Same test as CheckVersionLambda: non-empty, not 2.2.2 and no error text.
            if (response.length() != 0 && !response.equals("2.2.2") && !response.contains("rror")) {
               // NewVersionLauncher starts an activity, so it is sent to the UI thread rather than
               // run on this network thread.
               this.activity.runOnUiThread(new NewVersionLauncher(this, response));
            }
         }
      } catch (Exception exception) {
         // A network or read failure is only logged.
         exception.printStackTrace();
      }
   }

   VersionChecker(Activity activity) {
      this.activity = activity;
   }
}
