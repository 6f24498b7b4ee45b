/*
 * UI step after a proxy list load. It tells the adapter that an item was inserted at the list's
 * last position, ends the refresh spinner and turns swipe-to-refresh off, then schedules
 * EnableRefreshRunnable to turn it back on.
 */
package com.brinovex.vieewapp;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

final class RefreshRunnable implements Runnable {
   final ProxyListLoader owner;

   @Override
   public final void run() {
      ProxyRefreshListener holder = this.owner.holder;
      RecyclerView.Adapter adapter = holder.adapter;
      if (adapter == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      // Only the last position is announced; e.g. a list of 7 entries notifies position 6.
      adapter.notifyItemInserted(holder.list.size() - 1);
      ((SwipeRefreshLayout)this.owner.holder.activity.findCachedView(ViewIds.swiperefresh)).setRefreshing(false);
      ((SwipeRefreshLayout)this.owner.holder.activity.findCachedView(ViewIds.swiperefresh)).setEnabled(false);
      // new Handler() binds to the current thread's looper, so this must run on a thread that has
      // one, such as the main thread.
      Handler handler = new Handler();
      // Refreshing stays disabled for two minutes
      handler.postDelayed((Runnable)(new EnableRefreshRunnable(this)), 120000L);
   }

   RefreshRunnable(ProxyListLoader owner) {
      this.owner = owner;
   }
}
