/*
 * Click handler that steps the player activity back one episode. It decrements the episode and,
 * when the new number is not zero, loads that episode's URL in the web view with a fixed authority
 * header and the given referer. It then disables the controls and stops the player.
 */
package com.brinovex.vieewapp;

import android.view.View;
import android.webkit.WebView;

import com.google.android.exoplayer2.BasePlayer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

final class RewindClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final String referer;

    @Override
    public final void onClick(View it) {
        this.activity.setEpisode(this.activity.getEpisode() - 1);
        // From episode 1 the count drops to 0 and no page loads, yet the controls are still
        // disabled and playback stopped.
        if (this.activity.getEpisode() != 0) {
            WebView webView = (WebView)this.activity.findCachedView(ViewIds.webview);
            String url = this.activity.buildEpisodeUrl(this.activity.getUrlBase(), this.activity.getSeason(), this.activity.getEpisode());

            webView.loadUrl(url,
                    MapsKt.mapOf(TuplesKt.to("authority", "moonwalk.cc"), TuplesKt.to("referer", this.referer))

            );
        }

        this.activity.setControlsEnabled(false);
        BasePlayer player = this.activity.getPlayer();
        // A null player throws a NullPointerException after the controls have already been
        // disabled.
        if (player == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        player.stop();
    }

    RewindClickListener(VideoPlayerActivity activity, String referer) {
        this.activity = activity;
        this.referer = referer;
    }
}
