/*
 * Tells the series fragment's RecyclerView adapter that one card was added at the end, reaching
 * the fragment through the owner's parent. It must run after the card is appended, because the
 * index comes from the list size at run time: with 5 cards it reports item 4.
 */
package com.brinovex.vieewapp;

import androidx.recyclerview.widget.RecyclerView;

final class CardInsertedRunner implements Runnable {
   final SeriesPageParser owner;

   @Override
   public final void run() {
      // Passes the index of the last card. With no cards that index is -1. A null adapter throws.
      RecyclerView.Adapter adapter = SeriesFragment.getAdapter(this.owner.parent.fragment);
      if(adapter == null) {
         kotlin.jvm.internal.Intrinsics.throwNpe();
         throw null;
      } else {
         adapter.notifyItemInserted(SeriesFragment.getCards(this.owner.parent.fragment).size() - 1);
      }
   }

   CardInsertedRunner(SeriesPageParser owner) {
      this.owner = owner;
   }
}
