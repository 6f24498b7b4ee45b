/*
 * Sizes cells in an autofit grid, reading the view's span count on every call so a changed column
 * count applies at once.
 */
package com.brinovex.vieewapp;

import androidx.recyclerview.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   final AutofitRecyclerView recyclerView;

   // The first item takes the whole row
   @Override
   public int getSpanSize(int position) {
      // With 4 spans, position 0 gets 4 and every later position gets 1.
      return position == 0?this.recyclerView.spanCount:1;
   }

   HeaderSpanSizeLookup(AutofitRecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }
}
