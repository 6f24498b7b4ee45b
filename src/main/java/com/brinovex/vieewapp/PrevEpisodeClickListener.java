package com.brinovex.vieewapp;

import android.view.View;
import android.webkit.WebView;

import e.i_2;

final class PrevEpisodeClickListener implements View.OnClickListener {
   final PlayerSetupRunnable parent;

   @Override
   public final void onClick(View it) {
      VideoPlayerActivity activity = this.parent.owner.activity;
      // The decrement is kept even when it reaches 0, where no page is loaded.
      activity.setEpisode(activity.getEpisode() - 1);
      if (this.parent.owner.activity.getEpisode() != 0) {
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

   PrevEpisodeClickListener(PlayerSetupRunnable parent) {
      this.parent = parent;
   }
}
