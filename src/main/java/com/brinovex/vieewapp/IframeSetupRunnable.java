/*
 * Injects a polling script into the activity's WebView. The interval clears itself after the first
 * click, and console.log(1) reports that click to the page console.
 */
package com.brinovex.vieewapp;

import android.webkit.WebView;

/**
 * Runs on a finished iframe page: polls every 50 ms for the page's play_button and clicks it once,
 * which sets up the page's player so it requests the stream.
 */
final class IframeSetupRunnable implements Runnable {
   final VideoWebViewClient owner;

   /**
    * The null callback discards the script's result; if play_button never appears, the interval
    * keeps polling for as long as the page stays loaded.
    */
   @Override
   public final void run() {
      ((WebView)this.owner.activity.findCachedView(ViewIds.webview)).evaluateJavascript("var timer1 = setInterval(function(){ if (typeof play_button !== 'undefined'){ play_button.click(); console.log(1); clearInterval(timer1); }}, 50)", null);
   }

   IframeSetupRunnable(VideoWebViewClient owner) {
      this.owner = owner;
   }
}
