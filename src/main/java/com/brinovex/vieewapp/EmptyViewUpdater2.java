package com.brinovex.vieewapp;

import android.widget.TextView;

import java.util.ArrayList;

final class EmptyViewUpdater2 extends e.e.b.k implements e.e.a.a_2 {
   final HistoryActivity activity;
   final ArrayList items;

   @Override
   public Object f() {
      this.updateEmptyView();
      return e.l.a;
   }

   /**
    * Reads the list size at call time, so it must be rerun after every change to items.
    * HistoryObserver does this.
    */
   public final void updateEmptyView() {
      TextView emptyView = (TextView)this.activity.getCachedView(ViewIds.empty);
      e.e.b.j.a(emptyView, "empty");
      // GONE (8) while there are items, VISIBLE (0) otherwise
      byte visibility;
      if(this.items.size() > 0) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      emptyView.setVisibility(visibility);
   }

   EmptyViewUpdater2(HistoryActivity activity, ArrayList items) {
      super(0);
      this.activity = activity;
      this.items = items;
   }
}
