/*
 * Close button of the video player. It restores non-fullscreen portrait mode, stops playback,
 * removes the floating overlay view if one is attached, shows an interstitial ad when one has
 * finished loading and finally finishes the activity.
 */
package com.brinovex.vieewapp;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

final class ClosePlayerClickListener implements View.OnClickListener {
   final VideoPlayerActivity activity;

   @Override
   public final void onClick(View it) {
      // Full screen and landscape are left before finishing.
      this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      // The activity's player: while the overlay shows, the screen's view holds none.
      this.activity.getPlayer().stop();

      // removeView throws when the view is not attached to that window manager; the empty catch
      // lets closing go on when no overlay is showing.
      try {
         WindowManager windowManager = this.activity.getOverlayWindowManager();
         if (windowManager != null) {
            windowManager.removeView(this.activity.getFloatingView());
         }
      } catch (Exception ignored) {
      }

      // isLoaded gates show, so an ad that is still loading or failed to load is skipped and the
      // close proceeds.
      if (VideoPlayerActivity.getInterstitialAd(this.activity).isLoaded()) {
         VideoPlayerActivity.getInterstitialAd(this.activity).show();
      }

      this.activity.finish();
   }

   ClosePlayerClickListener(VideoPlayerActivity activity) {
      this.activity = activity;
   }
}
