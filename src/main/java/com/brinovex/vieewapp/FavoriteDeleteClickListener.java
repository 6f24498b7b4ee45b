/*
 * Deletes a favorite when its delete control is tapped. The row leaves the favorites table, then
 * the card leaves the adapter's list, and the adapter is told from a runnable posted to the view.
 */
package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

final class FavoriteDeleteClickListener implements View.OnClickListener {
   final FavoritesActivity.CardAdapter adapter;
   final FavoritesActivity.CardAdapter.CardViewHolder holder;
   final View view;

   @Override
   public final void onClick(View view) {
      SQLiteDatabase base = this.adapter.activity.getDatabase();

      // With no open database the click stops here with a NullPointerException, before the table
      // or the list changes.
      if(base == null) {
         throw new NullPointerException();
      }

      // Every favorites row whose url equals the card's link is deleted, with the link bound as a
      // parameter.
      base.execSQL("DELETE FROM favorites WHERE url = ?", new Object[]{((FavoritesActivity.Card)FavoritesActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition())).getLink()});
      FavoritesActivity.CardAdapter.getCards(this.adapter).remove(FavoritesActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition()));
      // The adapter has not been notified yet, so the holder still reports this row's position
      // when the posted runnable reads it.
      this.view.post((Runnable)(new FavoriteRemovedRunnable(this)));
   }

   FavoriteDeleteClickListener(FavoritesActivity.CardAdapter adapter, FavoritesActivity.CardAdapter.CardViewHolder holder, View view) {
      this.adapter = adapter;
      this.holder = holder;
      this.view = view;
   }
}
