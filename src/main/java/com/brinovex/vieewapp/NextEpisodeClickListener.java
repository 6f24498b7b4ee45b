/*
 * Next-episode button installed by PlayerSetupRunnable. It advances the activity's episode counter
 * and loads that episode's page into the web view, with the URL captured by PlayerSetupRunnable as
 * referer. It then disables the controls and stops the player.
 */
package com.brinovex.vieewapp;

import android.view.View;
import android.webkit.WebView;

import com.google.android.exoplayer2.BasePlayer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

final class NextEpisodeClickListener implements View.OnClickListener {
   final PlayerSetupRunnable parent;

   @Override
   public final void onClick(View it) {
      VideoPlayerActivity activity = this.parent.owner.activity;
      // The last episode has no next one: the press changes nothing.
      if (activity.getEpisode() >= activity.getEpisodeCount()) {
         return;
      }
      // E.g. episode 4 of 10 becomes 5; at 10 of 10 the guard above has already returned, so the
      // counter never passes getEpisodeCount.
      activity.setEpisode(activity.getEpisode() + 1);
      if (this.parent.owner.activity.getEpisode() <= this.parent.owner.activity.getEpisodeCount()) {
         ((WebView)this.parent.owner.activity.findCachedView(ViewIds.webview)).loadUrl(this.parent.owner.activity.buildEpisodeUrl(this.parent.owner.activity.getUrlBase(), this.parent.owner.activity.getSeason(), this.parent.owner.activity.getEpisode()), MapsKt.mapOf(TuplesKt.to("authority", "moonwalk.cc"), TuplesKt.to("referer", this.parent.url)));
      }

      // Controls are disabled and the player stopped while the page loads.
      this.parent.owner.activity.setControlsEnabled(false);
      BasePlayer player = this.parent.owner.activity.getPlayer();
      // A null player throws a NullPointerException here, after the new page load has already
      // started and the controls were disabled.
      if (player == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      player.stop();
   }

   NextEpisodeClickListener(PlayerSetupRunnable parent) {
      this.parent = parent;
   }
}
