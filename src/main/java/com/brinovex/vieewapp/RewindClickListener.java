package com.brinovex.vieewapp;

import android.view.View;
import android.webkit.WebView;

import e.i_2;

final class RewindClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final String referer;

    @Override
    public final void onClick(View it) {
        this.activity.setEpisode(this.activity.getEpisode() - 1);
        if (this.activity.getEpisode() != 0) {
            WebView webView = (WebView)this.activity.findCachedView(ResourceIds.webview);
            String url = this.activity.buildEpisodeUrl(this.activity.getUrlBase(), this.activity.getSeason(), this.activity.getEpisode());

            webView.loadUrl(url,
                    e.a.B.a(i_2.a("authority", "moonwalk.cc"), i_2.a("referer", this.referer))

            );
        }

        this.activity.setControlsEnabled(false);
        d.e.b.a.b_2 player = this.activity.getPlayer();
        if (player == null) {
            e.e.b.j.a();
            throw null;
        }
        player.stop();
    }

    RewindClickListener(VideoPlayerActivity activity, String referer) {
        this.activity = activity;
        this.referer = referer;
    }
}
