/*
 * Watches the player's web view. Each page start shows the progress bar, and each request whose
 * URL contains the configured domain posts a PlayerSetupRunnable to the UI thread. Each finished
 * page whose URL contains "iframe" queues two runnables, setup before start.
 * shouldInterceptRequest runs on a thread other than the UI thread, which is why it posts work
 * instead of touching views.
 */
package com.brinovex.vieewapp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoWebViewClient extends WebViewClient {
   final VideoPlayerActivity activity;
   final String domain;
   final Resources resources;

   @Override
   public void onPageFinished(WebView view, String url) {
      // about:blank loads are skipped; after that check a null URL throws a NullPointerException.
      if (!Intrinsics.areEqual((Object)url, (Object)"about:blank")) {
         if (url == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         if (StringsKt.contains((CharSequence)url, (CharSequence)"iframe", false)) {
            if (view != null) {
               // Both runnables are posted with the same 1 ms delay, so they run in posting order,
               // setup before start.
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
      Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar3");
      // 0 is View.VISIBLE.
      progressBar.setVisibility(0);
      super.onPageStarted(view, url, favicon);
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(url, "url");
      // A case-sensitive substring test, so every request to that domain triggers setup, and one
      // page can post PlayerSetupRunnable several times.
      if (StringsKt.contains((CharSequence)url, (CharSequence)this.domain, false)) {
         view.post((Runnable)(new PlayerSetupRunnable(this, url)));
      }

      // Returning the default response lets the WebView load every request normally.
      return super.shouldInterceptRequest(view, url);
   }

   VideoWebViewClient(VideoPlayerActivity activity, String domain, Resources resources) {
      this.activity = activity;
      this.domain = domain;
      this.resources = resources;
   }
}
