/*
 * Injects a script into the activity's WebView that looks up the first element with class
 * fp-toggle-animation on every tick.
 */
package com.brinovex.vieewapp;

import android.webkit.WebView;

/**
 * Runs after IframeSetupRunnable: polls every 50 ms for the player's start toggle, then focuses and
 * clicks it so playback (and with it the stream request) starts.
 */
final class IframeStartRunnable implements Runnable {
   final VideoWebViewClient owner;

   /**
    * focus() comes before click() so the toggle receives the click as the focused control.
    * clearInterval runs only after both calls, so the toggle is clicked once. The name timer2
    * differs from IframeSetupRunnable's timer1, so both intervals can run in the same page.
    */
   @Override
   public final void run() {
      ((WebView)this.owner.activity.findCachedView(ViewIds.webview)).evaluateJavascript("var timer2 = setInterval(function(){ if(document.getElementsByClassName(\"fp-toggle-animation\")[0] != undefined){ document.getElementsByClassName(\"fp-toggle-animation\")[0].focus(); document.getElementsByClassName(\"fp-toggle-animation\")[0].click(); clearInterval(timer2)}}, 50)", null);
   }

   IframeStartRunnable(VideoWebViewClient owner) {
      this.owner = owner;
   }
}
