/*
 * Posted by RefreshRunnable with a two-minute delay, it turns swipe-to-refresh back on in the
 * proxy screen by walking the owner chain to the activity.
 */
package com.brinovex.vieewapp;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class EnableRefreshRunnable implements Runnable {
   final RefreshRunnable owner;

   @Override
   public final void run() {
      ((SwipeRefreshLayout)this.owner.owner.holder.activity.findCachedView(ViewIds.swiperefresh)).setEnabled(true);
   }

   EnableRefreshRunnable(RefreshRunnable owner) {
      this.owner = owner;
   }
}
