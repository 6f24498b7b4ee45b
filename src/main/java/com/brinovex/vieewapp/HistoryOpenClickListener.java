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
         // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
         // adapter's context is not an Activity.
         Intent intent = (new Intent(HistoryActivity.CardAdapter.getContext(this.adapter), MediaActivity.class)).setFlags(268435456);
         intent.putExtra("link", ((HistoryActivity.Card)HistoryActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition())).getLink());
         HistoryActivity.CardAdapter.getContext(this.adapter).startActivity(intent);
      } catch (Exception ex) {
         Toast.makeText(HistoryActivity.CardAdapter.getContext(this.adapter), (CharSequence)"failed to load media", 0).show();
      }

   }

   HistoryOpenClickListener(HistoryActivity.CardAdapter adapter, HistoryActivity.CardAdapter.CardViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
