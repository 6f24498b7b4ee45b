/*
 * Calls owner.updateEmptyView() after each full data change and each inserted or removed item
 * range that a RecyclerView adapter reports. Changed and moved ranges fall to the base class's
 * empty handlers, so they trigger nothing.
 */
package com.brinovex.vieewapp;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryObserver extends RecyclerView.AdapterDataObserver {
   final HistoryEmptyViewUpdater owner;

   @Override
   public void onChanged() {
      super.onChanged();
      this.owner.updateEmptyView();
   }

   @Override
   public void onItemRangeInserted(int start, int count) {
      super.onItemRangeInserted(start, count);
      this.owner.updateEmptyView();
   }

   @Override
   public void onItemRangeRemoved(int start, int count) {
      super.onItemRangeRemoved(start, count);
      this.owner.updateEmptyView();
   }

   HistoryObserver(HistoryEmptyViewUpdater owner) {
      this.owner = owner;
   }
}
