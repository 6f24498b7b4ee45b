/*
 * Deletes a history entry when its delete control is tapped. The row leaves the history table, the
 * card leaves the adapter's list, and the adapter is notified from a runnable posted to the view.
 */
package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

final class HistoryDeleteClickListener implements View.OnClickListener {
   final HistoryActivity.CardAdapter adapter;
   final HistoryActivity.CardAdapter.CardViewHolder holder;
   final View view;

   @Override
   public final void onClick(View view) {
      // Any exception, including the NullPointerException for a missing database, is caught below
      // and only printed, so the click then does nothing more.
      try {
         SQLiteDatabase base = this.adapter.activity.getDatabase();

         if(base == null) {
            throw new NullPointerException();
         }

         // Every history row whose url equals the card's link is removed.
         base.execSQL("DELETE FROM history WHERE url = ?", new Object[]{((HistoryActivity.Card)HistoryActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition())).getLink()});
         // remove(Object) drops the first card equal to the one at this position. The adapter is
         // only told later, so the runnable still reads the old position.
         HistoryActivity.CardAdapter.getCards(this.adapter).remove(HistoryActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition()));
         this.view.post((Runnable)(new HistoryRemovedRunnable(this)));
      } catch (Exception ex) {
         ex.printStackTrace();
         return;
      }

   }

   HistoryDeleteClickListener(HistoryActivity.CardAdapter adapter, HistoryActivity.CardAdapter.CardViewHolder holder, View view) {
      this.adapter = adapter;
      this.holder = holder;
      this.view = view;
   }
}
