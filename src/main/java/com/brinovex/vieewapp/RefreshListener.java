/*
 * On a swipe-to-refresh, resets the fragment's paging state to the start (page 0, card counter 0,
 * no cards) and then asks it to reload with the same layout.
 */
package com.brinovex.vieewapp;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final SeriesFragment fragment;
   final SwipeRefreshLayout layout;

   @Override
   public final void onRefresh() {
      SeriesFragment.setPage(this.fragment, 0);
      SeriesFragment.setCardCounter(this.fragment, 0);
      SeriesFragment.getCards(this.fragment).clear();
      // The adapter is told about the clear before the reload. A null adapter throws Kotlin's
      // NullPointerException, and no reload starts.
      RecyclerView.Adapter adapter = SeriesFragment.getAdapter(this.fragment);
      if(adapter != null) {
         adapter.notifyDataSetChanged();
         this.fragment.refreshData(this.layout);
      } else {
         kotlin.jvm.internal.Intrinsics.throwNpe();
         throw null;
      }
   }

   RefreshListener(SeriesFragment fragment, SwipeRefreshLayout layout) {
      this.fragment = fragment;
      this.layout = layout;
   }
}
