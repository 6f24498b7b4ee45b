/*
 * Opens the media screen for a tapped history card with its link under "link". The history
 * adapter's context and cards are reached through its static accessors.
 */
package com.brinovex.vieewapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class HistoryOpenClickListener implements View.OnClickListener {
   final HistoryActivity.CardAdapter adapter;
   final HistoryActivity.CardAdapter.CardViewHolder holder;

   @Override
   public final void onClick(View view) {
      try {
         // startActivity needs FLAG_ACTIVITY_NEW_TASK when the
         // adapter's context is not an Activity.
         Intent intent = (new Intent(HistoryActivity.CardAdapter.getContext(this.adapter), MediaActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // A holder with no current position (-1) makes the list lookup throw. Like any other
         // failure in this block, that ends in a short toast rather than a crash.
         intent.putExtra("link", ((HistoryActivity.Card)HistoryActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition())).getLink());
         HistoryActivity.CardAdapter.getContext(this.adapter).startActivity(intent);
      } catch (Exception ex) {
         Toast.makeText(HistoryActivity.CardAdapter.getContext(this.adapter), "failed to load media", Toast.LENGTH_SHORT).show();
      }

   }

   HistoryOpenClickListener(HistoryActivity.CardAdapter adapter, HistoryActivity.CardAdapter.CardViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
