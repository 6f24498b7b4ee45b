/*
 * A Kotlin lambda of arity 0 that holds the history activity and its item list. Invoking it
 * updates the empty-state view from the list's current size and returns Unit.
 */
package com.brinovex.vieewapp;

import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HistoryEmptyViewUpdater extends Lambda implements Function0 {
   final HistoryActivity activity;
   final ArrayList items;

   @Override
   public Object invoke() {
      this.updateEmptyView();
      return Unit.INSTANCE;
   }

   /**
    * Reads the list size at call time, so it must be rerun after every change to items.
    * HistoryObserver does this.
    */
   public final void updateEmptyView() {
      TextView emptyView = (TextView)this.activity.findCachedView(ViewIds.empty);
      // Fails at once with an exception naming "empty" if the lookup returned null, so a layout
      // without that view is caught here.
      Intrinsics.checkNotNullExpressionValue(emptyView, "empty");
      // GONE (8) while there are items, VISIBLE (0) otherwise
      byte visibility;
      // An empty list, size 0, shows the empty-state view; one item or more hides it.
      if(this.items.size() > 0) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      emptyView.setVisibility(visibility);
   }

   HistoryEmptyViewUpdater(HistoryActivity activity, ArrayList items) {
      // The arity passed to Lambda is 0, to match Function0's invoke with no arguments.
      super(0);
      this.activity = activity;
      this.items = items;
   }
}
