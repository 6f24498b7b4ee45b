/*
 * Previous-episode button installed by PlayerSetupRunnable. It lowers the episode counter by one,
 * loads that episode's page with the captured URL as referer, then disables the controls and stops
 * the player.
 */
package com.brinovex.vieewapp;

import android.view.View;
import android.webkit.WebView;

import com.google.android.exoplayer2.BasePlayer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

final class PrevEpisodeClickListener implements View.OnClickListener {
   final PlayerSetupRunnable parent;

   @Override
   public final void onClick(View it) {
      VideoPlayerActivity activity = this.parent.owner.activity;
      // Episode 1 has no previous one: the press changes nothing.
      if (activity.getEpisode() <= 1) {
         return;
      }
      // E.g. episode 3 becomes 2; at episode 1 the guard above returns, so the counter stays at 1
      // or more and the non-zero test below holds.
      activity.setEpisode(activity.getEpisode() - 1);
      if (this.parent.owner.activity.getEpisode() != 0) {
         ((WebView)this.parent.owner.activity.findCachedView(ViewIds.webview)).loadUrl(this.parent.owner.activity.buildEpisodeUrl(this.parent.owner.activity.getUrlBase(), this.parent.owner.activity.getSeason(), this.parent.owner.activity.getEpisode()), MapsKt.mapOf(TuplesKt.to("authority", "moonwalk.cc"), TuplesKt.to("referer", this.parent.url)));
      }

      // Controls are disabled and the player stopped while the page loads.
      this.parent.owner.activity.setControlsEnabled(false);
      BasePlayer player = this.parent.owner.activity.getPlayer();
      // A null player throws a NullPointerException after the page load has started, leaving the
      // controls disabled.
      if (player == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      player.stop();
   }

   PrevEpisodeClickListener(PlayerSetupRunnable parent) {
      this.parent = parent;
   }
}
