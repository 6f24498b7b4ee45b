/*
 * Resets the proxy screen's title to the proxy string resource, reaching the activity from
 * ProxyListFailureRunnable through its owner chain.
 */
package com.brinovex.vieewapp;

import android.app.Activity;

final class SetTitleRunnable implements Runnable {
   final ProxyListFailureRunnable owner;

   @Override
   public final void run() {
      Activity activity = this.owner.owner.holder.activity;
      activity.setTitle((CharSequence)activity.getString(R.string.proxy));
   }

   SetTitleRunnable(ProxyListFailureRunnable owner) {
      this.owner = owner;
   }
}
