/*
 * Opens the media screen for a tapped series card, passing the card's link under "link". Any
 * failure while building or starting the intent shows a short toast instead of crashing.
 */
package com.brinovex.vieewapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ArchiveOpenClickListener implements View.OnClickListener {
   final SeriesFragment.CardAdapter adapter;
   final SeriesFragment.CardAdapter.CardViewHolder holder;

   @Override
   public final void onClick(View view) {
      try {
         // startActivity needs FLAG_ACTIVITY_NEW_TASK when the
         // adapter's context is not an Activity.
         Intent intent = (new Intent(this.adapter.getContext(), MediaActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // The card is read at the holder's current adapter position. A holder with no position
         // (-1) makes this lookup throw, which ends in the toast below.
         intent.putExtra("link", ((SeriesFragment.Card)this.adapter.getCards().get(this.holder.getAdapterPosition())).getLink());
         this.adapter.getContext().startActivity(intent);
      } catch (Exception ex) {
         Toast.makeText(this.adapter.getContext(), "failed to load media", Toast.LENGTH_SHORT).show();
      }

   }

   ArchiveOpenClickListener(SeriesFragment.CardAdapter adapter, SeriesFragment.CardAdapter.CardViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
