/*
 * Posted to the UI thread by VideoWebViewClient when a request to its domain is seen. It writes
 * the season and episode label, installs previous and next listeners that keep this runnable and
 * so its captured URL, then hands that URL to the activity's loadStream.
 */
package com.brinovex.vieewapp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class PlayerSetupRunnable implements Runnable {
   final VideoWebViewClient owner;
   final String url;

   @Override
   public final void run() {
      TextView episodeView = (TextView)this.owner.activity.findCachedView(ViewIds.episode_media);
      Intrinsics.checkExpressionValueIsNotNull(episodeView, "episode_media");
      // E.g. localized strings Season and Episode with season 2 and episode 5 give the label
      // "Season 2 Episode 5".
      episodeView.setText((CharSequence)(this.owner.resources.getText(R.string.season).toString() + " " + this.owner.activity.getSeason() + " " + this.owner.resources.getText(R.string.episode).toString() + " " + this.owner.activity.getEpisode()));
      ((ImageButton)this.owner.activity.findCachedView(ViewIds.prev)).setOnClickListener((View.OnClickListener)(new PrevEpisodeClickListener(this)));
      ((ImageButton)this.owner.activity.findCachedView(ViewIds.next)).setOnClickListener((View.OnClickListener)(new NextEpisodeClickListener(this)));
      // setOnClickListener replaces the old handler, so repeated runs leave one listener per
      // button, bound to the latest URL.
      this.owner.activity.loadStream(this.url);
   }

   PlayerSetupRunnable(VideoWebViewClient owner, String url) {
      this.owner = owner;
      this.url = url;
   }
}
