package com.brinovex.vieewapp;

import android.widget.TextView;

import java.util.ArrayList;

final class EmptyViewUpdater extends e.e.b.k implements e.e.a.a_2 {
   final ArrayList list;
   final FavoritesActivity activity;

   @Override
   public Object f() {
      this.updateEmptyView();
      return e.l.a;
   }

   public final void updateEmptyView() {
      TextView text = (TextView)this.activity.getCachedView(ViewIds.empty);
      e.e.b.j.a(text, "empty");
      // 8 is View.GONE and 0 is View.VISIBLE, so the empty text shows only while the list has no
      // items.
      text.setVisibility(this.list.size() > 0?8:0);
   }

   EmptyViewUpdater(FavoritesActivity activity, ArrayList list) {
      super(0);
      this.activity = activity;
      this.list = list;
   }
}
