/*
 * Ties ExoPlayer events to the video screen's state. On an error it rebuilds the media source for
 * the activity's current quality and re-prepares the player in place. On a state change it posts
 * or clears the activity's update runnable on its Handler and shows or hides the progress spinner.
 * When an episode ends, it may move on to the next one by loading that episode's page in the
 * WebView. Quality, episode and flags are read and written through the activity's accessors.
 */
package com.brinovex.vieewapp;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to player errors and state changes. All other callbacks forward unchanged to the
 * interface defaults.
 */
public final class PlayerEventListener implements Player.EventListener {
   final VideoPlayerActivity activity;
   /**
    * URL strings indexed by quality number; error recovery reads the entry for the activity's
    * current quality.
    */
   final ArrayList qualities;
   /**
    * Sent as the referer header when the next episode is loaded.
    */
   final String referer;

   @Override
   public void onPlayerError(ExoPlaybackException error) {
      // A null player ends in Kotlin's NullPointerException rather than a retry.
      SimpleExoPlayer player = this.activity.getPlayer();
      if(player != null) {
         Uri uri;
         MediaSource source;
         // isMp4Json selects an extractor-based source, otherwise HLS. A quality past the end of
         // the list makes get throw IndexOutOfBoundsException.
         if(this.activity.isMp4Json()) {
            VideoPlayerActivity activity = this.activity;
            uri = Uri.parse((String)this.qualities.get(activity.getQuality()));
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(qualities[quality])");
            source = VideoPlayerActivity.buildExtractorSource(activity, uri);
         } else {
            VideoPlayerActivity activity = this.activity;
            uri = Uri.parse((String)this.qualities.get(activity.getQuality()));
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(qualities[quality])");
            source = VideoPlayerActivity.buildHlsSource(activity, uri);
         }

         // Both reset flags are false, so the retry keeps the current position and timeline
         // instead of restarting.
         player.prepare(source, false, false);
         Player.EventListener.super.onPlayerError(error);
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   @Override
   public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      // 3 is Player.STATE_READY. Only when the player is ready and set to play is the update
      // runnable posted, immediately. Any other combination removes every pending callback and
      // message on that handler, not only the update runnable.
      if(playWhenReady && playbackState == 3) {
         this.activity.getHandler().postDelayed(this.activity.getUpdateRunnable(), 0L);
      } else {
         this.activity.getHandler().removeCallbacksAndMessages((Object)null);
      }

      // 2: buffering, 4: ended
      ProgressBar progressBar;
      switch(playbackState) {
      case 2:
         progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar3);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar3");
         // 0 is View.VISIBLE. The other branches use 4, View.INVISIBLE, which hides the spinner
         // but keeps its layout space.
         progressBar.setVisibility(0);
         break;
      case 4:
         // Auto-advance needs non-film content, autoplay on and episode < episodeCount. Episode 3
         // of 10 moves to 4, while 10 of 10 loads nothing.
         if(!this.activity.isFilm() && this.activity.isAutoPlayNext()) {
            int episode = this.activity.getEpisode();
            int episodeCount = this.activity.getEpisodeCount();
            if(episode < episodeCount) {
               VideoPlayerActivity activity = this.activity;
               // Incremented first so buildEpisodeUrl receives the new episode number.
               activity.setEpisode(activity.getEpisode() + 1);
               WebView webView = (WebView)this.activity.findCachedView(ViewIds.webview);
               String url = this.activity.buildEpisodeUrl(this.activity.getUrlBase(), this.activity.getSeason(), this.activity.getEpisode());
               webView.loadUrl(url, MapsKt.mapOf(TuplesKt.to("authority", "moonwalk.cc"), TuplesKt.to("referer", this.referer)));
               // No code in this listener enables the controls again.
               this.activity.setControlsEnabled(false);
            }
         }

         progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar3);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar3");
         progressBar.setVisibility(4);
         break;
      // Idle (1) and ready (3) also hide the spinner.
      default:
         progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar3);
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar3");
         progressBar.setVisibility(4);
      }

   }

   @Override
   public void onPositionDiscontinuity(int reason) {
      Player.EventListener.super.onPositionDiscontinuity(reason);
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters parameters) {
      Player.EventListener.super.onPlaybackParametersChanged(parameters);
   }

   @Override
   public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
      Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
   }

   @Override
   public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
      Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
   }

   @Override
   public void onLoadingChanged(boolean enabled) {
      Player.EventListener.super.onLoadingChanged(enabled);
   }

   @Override
   public void onShuffleModeEnabledChanged(boolean enabled) {
      Player.EventListener.super.onShuffleModeEnabledChanged(enabled);
   }

   @Override
   public void onRepeatModeChanged(int mode) {
      Player.EventListener.super.onRepeatModeChanged(mode);
   }

   @Override
   public void onSeekProcessed() {
      Player.EventListener.super.onSeekProcessed();
   }

   PlayerEventListener(VideoPlayerActivity activity, ArrayList qualities, String referer) {
      this.activity = activity;
      this.qualities = qualities;
      this.referer = referer;
   }
}
