/*
 * Hides the swipe-to-refresh spinner on the proxy screen but leaves refresh enabled, unlike
 * RefreshRunnable, which also disables it.
 */
package com.brinovex.vieewapp;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class StopRefreshRunnable implements Runnable {
   final ProxyListLoader owner;

   @Override
   public final void run() {
      ((SwipeRefreshLayout)this.owner.holder.activity.findCachedView(ViewIds.swiperefresh)).setRefreshing(false);
   }

   StopRefreshRunnable(ProxyListLoader owner) {
      this.owner = owner;
   }
}
