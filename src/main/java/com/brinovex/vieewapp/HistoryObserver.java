package com.brinovex.vieewapp;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the empty view's visibility in step with adapter changes.
 */
public final class HistoryObserver extends RecyclerView.AdapterDataObserver {
   final EmptyViewUpdater2 owner;

   /**
    * Each override runs the superclass handling first, then checks for emptiness again.
    */
   @Override
   public void a() {
      super.a();
      this.owner.updateEmptyView();
   }

   @Override
   public void b(int start, int count) {
      super.b(start, count);
      this.owner.updateEmptyView();
   }

   @Override
   public void c(int start, int count) {
      super.c(start, count);
      this.owner.updateEmptyView();
   }

   HistoryObserver(EmptyViewUpdater2 owner) {
      this.owner = owner;
   }
}
