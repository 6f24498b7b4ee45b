/*
 * Watches a RecyclerView adapter and asks the updater to show or hide the empty-list label after a
 * full change, an insertion or a removal, so the label follows the data without each caller doing
 * it.
 */
package com.brinovex.vieewapp;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
   final EmptyViewUpdater autoupdateFunc;

   @Override
   public void onChanged() {
      super.onChanged();
      this.autoupdateFunc.updateEmptyView();
   }

   @Override
   public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      this.autoupdateFunc.updateEmptyView();
   }

   @Override
   public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      this.autoupdateFunc.updateEmptyView();
   }

   EmptyStateObserver(EmptyViewUpdater autoupdateFunc) {
      this.autoupdateFunc = autoupdateFunc;
   }
}
