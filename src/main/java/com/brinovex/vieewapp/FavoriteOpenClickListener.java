/*
 * Opens the media screen for a tapped favorite card, passing its link under "link". The favorites
 * adapter's context and cards are reached through its static accessors.
 */
package com.brinovex.vieewapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class FavoriteOpenClickListener implements View.OnClickListener {
   final FavoritesActivity.CardAdapter adapter;
   final FavoritesActivity.CardAdapter.CardViewHolder holder;

   @Override
   public final void onClick(View view) {
      try {
         // startActivity needs FLAG_ACTIVITY_NEW_TASK when the
         // adapter's context is not an Activity.
         Intent intent = (new Intent(FavoritesActivity.CardAdapter.getContext(this.adapter), MediaActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // The card comes from the holder's current adapter position. A holder without one (-1)
         // makes the lookup throw.
         intent.putExtra("link", ((FavoritesActivity.Card)FavoritesActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition())).getLink());
         FavoritesActivity.CardAdapter.getContext(this.adapter).startActivity(intent);
      } catch (Exception ex) {
         // Every failure on the way, from the list lookup to starting the activity, ends here with
         // the same short message instead of a crash.
         Toast.makeText(FavoritesActivity.CardAdapter.getContext(this.adapter), "failed to load media", Toast.LENGTH_SHORT).show();
      }

   }

   FavoriteOpenClickListener(FavoritesActivity.CardAdapter adapter, FavoritesActivity.CardAdapter.CardViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
