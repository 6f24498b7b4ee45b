package com.brinovex.vieewapp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public final class VideoWebViewClient extends WebViewClient {
   final VideoPlayerActivity activity;
   final String domain;
   final Resources resources;

   @Override
   public void onPageFinished(WebView view, String url) {
      // about:blank is skipped; any other null url throws.
      if (!e.e.b.j.a((Object)url, (Object)"about:blank")) {
         if (url == null) {
            e.e.b.j.a();
            throw null;
         }

         // Only iframe pages trigger setup and then start; equal 1 ms delays keep that order.
         if (e.i.s.a((CharSequence)url, (CharSequence)"iframe", false, 2, null)) {
            if (view != null) {
               view.postDelayed((Runnable)(new IframeSetupRunnable(this)), 1L);
            }

            if (view != null) {
               view.postDelayed((Runnable)(new IframeStartRunnable(this)), 1L);
            }
         }
      }

      super.onPageFinished(view, url);
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      ProgressBar progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar3);
      e.e.b.j.a(progressBar, "progressBar3");
      // 0 is View.VISIBLE; the bar is shown at every page start.
      progressBar.setVisibility(0);
      super.onPageStarted(view, url, favicon);
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      e.e.b.j.b(view, "view");
      e.e.b.j.b(url, "url");
      // Matches the domain anywhere in the url, not only the host.
      if (e.i.s.a((CharSequence)url, (CharSequence)this.domain, false, 2, null)) {
         // shouldInterceptRequest runs off the UI thread, so the view work is posted.
         view.post((Runnable)(new PlayerSetupRunnable(this, url)));
      }

      return super.shouldInterceptRequest(view, url);
   }

   VideoWebViewClient(VideoPlayerActivity activity, String domain, Resources resources) {
      this.activity = activity;
      this.domain = domain;
      this.resources = resources;
   }
}
