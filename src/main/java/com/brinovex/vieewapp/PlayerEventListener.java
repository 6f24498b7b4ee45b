package com.brinovex.vieewapp;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ProgressBar;

import d.e.b.a.j_2;

import e.i_2;

import java.util.ArrayList;

/**
 * Reacts to player errors and state changes. All other callbacks forward unchanged to d.e.b.a.E.
 */
public final class PlayerEventListener implements d.e.b.a.D.EventListener {
   final VideoPlayerActivity activity;
   final ArrayList qualities;
   final String referer;

   /**
    * On error, builds a source again for the stored quality and passes it to the player, then
    * forwards the error. getQuality() must be a valid index into qualities.
    */
   @Override
   public void a(j_2 error) {
      d.e.b.a.N player = this.activity.getPlayer();
      // A null player throws instead of retrying.
      if(player != null) {
         Uri uri;
         d.e.b.a.i.v source;
         if(this.activity.isMp4Json()) {
            VideoPlayerActivity activity = this.activity;
            uri = Uri.parse((String)this.qualities.get(activity.getQuality()));
            e.e.b.j.a(uri, "Uri.parse(qualities[quality])");
            source = VideoPlayerActivity.buildExtractorSource(activity, uri);
         } else {
            VideoPlayerActivity activity = this.activity;
            uri = Uri.parse((String)this.qualities.get(activity.getQuality()));
            e.e.b.j.a(uri, "Uri.parse(qualities[quality])");
            source = VideoPlayerActivity.buildHlsSource(activity, uri);
         }

         player.a(source, false, false);
         d.e.b.a.E.a(this, error);
      } else {
         e.e.b.j.a();
         throw null;
      }
   }

   @Override
   public void a(boolean playWhenReady, int playbackState) {
      // The update runnable is posted only while playWhenReady is set and the state is 3. Any
      // other change removes every callback and message queued on the activity handler, not just
      // that runnable.
      if(playWhenReady && playbackState == 3) {
         this.activity.getHandler().postDelayed(this.activity.getUpdateRunnable(), 0L);
      } else {
         this.activity.getHandler().removeCallbacksAndMessages((Object)null);
      }

      // 2: buffering, 4: ended
      ProgressBar progressBar;
      // The progress bar is VISIBLE (0) only while buffering. Every other state sets it to
      // INVISIBLE (4), which keeps its layout space.
      switch(playbackState) {
      case 2:
         progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar3);
         e.e.b.j.a(progressBar, "progressBar3");
         progressBar.setVisibility(0);
         break;
      case 4:
         // Auto-advance skips films and requires autoplay to be on. The episode is bumped before
         // the URL is built, so episode 3 of 10 loads episode 4, and episode 10 of 10 loads
         // nothing.
         if(!this.activity.isFilm() && this.activity.isAutoPlayNext()) {
            int episode = this.activity.getEpisode();
            int episodeCount = this.activity.getEpisodeCount();
            if(episode < episodeCount) {
               VideoPlayerActivity activity = this.activity;
               activity.setEpisode(activity.getEpisode() + 1);
               WebView webView = (WebView)this.activity.findCachedView(ViewIds.webview);
               String url = this.activity.buildEpisodeUrl(this.activity.getUrlBase(), this.activity.getSeason(), this.activity.getEpisode());
               // The next-episode page is loaded with authority and referer headers. The referer
               // comes from the constructor.
               webView.loadUrl(url, e.a.B.a(i_2.a("authority", "moonwalk.cc"), i_2.a("referer", this.referer)));
               this.activity.setControlsEnabled(false);
            }
         }

         progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar3);
         e.e.b.j.a(progressBar, "progressBar3");
         progressBar.setVisibility(4);
         break;
      default:
         progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar3);
         e.e.b.j.a(progressBar, "progressBar3");
         progressBar.setVisibility(4);
      }

   }

   @Override
   public void a(int reason) {
      d.e.b.a.E.b(this, reason);
   }

   @Override
   public void a(d.e.b.a.B parameters) {
      d.e.b.a.E.a(this, parameters);
   }

   @Override
   public void a(d.e.b.a.P timeline, Object manifest, int reason) {
      d.e.b.a.E.a(this, timeline, manifest, reason);
   }

   @Override
   public void a(d.e.b.a.i.F trackGroups, d.e.b.a.k.k trackSelections) {
      d.e.b.a.E.a(this, trackGroups, trackSelections);
   }

   @Override
   public void a(boolean enabled) {
      d.e.b.a.E.a(this, enabled);
   }

   @Override
   public void b(boolean enabled) {
      d.e.b.a.E.b(this, enabled);
   }

   @Override
   public void c(int mode) {
      d.e.b.a.E.a(this, mode);
   }

   @Override
   public void h() {
      d.e.b.a.E.a(this);
   }

   PlayerEventListener(VideoPlayerActivity activity, ArrayList qualities, String referer) {
      this.activity = activity;
      this.qualities = qualities;
      this.referer = referer;
   }
}
