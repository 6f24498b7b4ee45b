package com.brinovex.vieewapp;

import android.view.View;
import android.webkit.WebView;

import e.i_2;

final class NextEpisodeClickListener implements View.OnClickListener {
   final PlayerSetupRunnable parent;

   @Override
   public final void onClick(View it) {
      VideoPlayerActivity activity = this.parent.owner.activity;
      // The increment is kept even past getEpisodeCount, where no page is loaded.
      activity.setEpisode(activity.getEpisode() + 1);
      // Inclusive bound: with a count of 10, episode 10 loads and 11 does not.
      if (this.parent.owner.activity.getEpisode() <= this.parent.owner.activity.getEpisodeCount()) {
         ((WebView)this.parent.owner.activity.findCachedView(ViewIds.webview)).loadUrl(this.parent.owner.activity.buildEpisodeUrl(this.parent.owner.activity.getUrlBase(), this.parent.owner.activity.getSeason(), this.parent.owner.activity.getEpisode()), e.a.B.a(i_2.a("authority", "moonwalk.cc"), i_2.a("referer", this.parent.url)));
      }

      // Controls are disabled and the player stopped on every press, even when nothing new loads.
      this.parent.owner.activity.setControlsEnabled(false);
      d.e.b.a.b_2 player = this.parent.owner.activity.getPlayer();
      if (player == null) {
         e.e.b.j.a();
         throw null;
      }

      player.stop();
   }

   NextEpisodeClickListener(PlayerSetupRunnable parent) {
      this.parent = parent;
   }
}
