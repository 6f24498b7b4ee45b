/*
 * Holds the MediaWebViewClient and, when run, calls startVideoPlayer on that client's activity.
 */
package com.brinovex.vieewapp;

final class StartPlayerRunnable implements Runnable {
   final MediaWebViewClient webClient;

   @Override
   public final void run() {
      // This is posted to the view so the player starts on the UI thread, not the request thread.
      this.webClient.activity.startVideoPlayer();
   }

   StartPlayerRunnable(MediaWebViewClient webClient) {
      this.webClient = webClient;
   }
}
