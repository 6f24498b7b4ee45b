/*
 * Shows the favorites screen's empty-list text when the held list has no items and hides it
 * otherwise; it can be called directly or as a no-argument Kotlin function.
 */
package com.brinovex.vieewapp;

import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyViewUpdater extends Lambda implements Function0 {
   final ArrayList list;
   final FavoritesActivity activity;

   @Override
   public Object invoke() {
      this.updateEmptyView();
      return Unit.INSTANCE;
   }

   public final void updateEmptyView() {
      TextView text = (TextView)this.activity.findCachedView(ViewIds.empty);
      Intrinsics.checkNotNullExpressionValue(text, "empty");
      // 8 is View.GONE and 0 is View.VISIBLE: a list of 3 hides the text, and an empty list shows
      // it.
      text.setVisibility(this.list.size() > 0?8:0);
   }

   EmptyViewUpdater(FavoritesActivity activity, ArrayList list) {
      super(0);
      this.activity = activity;
      this.list = list;
   }
}
