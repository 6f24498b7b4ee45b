/*
 * Reloads the media WebView with the activity's page URL. MediaWebViewClient posts it one second
 * after a page finishes while no frame URL has been seen.
 */
package com.brinovex.vieewapp;

import android.webkit.WebView;

final class WebViewLoadUrlTask implements Runnable {
   final MediaWebViewClient webClient;

   @Override
   public final void run() {
      ((WebView)this.webClient.activity.findViewCached(ViewIds.webview)).loadUrl(this.webClient.activity.getUrl());
   }

   WebViewLoadUrlTask(MediaWebViewClient webClient) {
      this.webClient = webClient;
   }
}
