package com.brinovex.vieewapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ArchiveOpenClickListener implements View.OnClickListener {
   final ArchiveScreen.CardAdapter adapter;
   final ArchiveScreen.CardAdapter.CardViewHolder holder;

   @Override
   public final void onClick(View view) {
      try {
         // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
         // adapter's context is not an Activity.
         Intent intent = (new Intent(ArchiveScreen.CardAdapter.getContext(this.adapter), MediaActivity.class)).setFlags(268435456);
         intent.putExtra("link", ((ArchiveScreen.Card)ArchiveScreen.CardAdapter.getCards(this.adapter).get(this.holder.f())).getLink());
         ArchiveScreen.CardAdapter.getContext(this.adapter).startActivity(intent);
      } catch (Exception ex) {
         Toast.makeText(ArchiveScreen.CardAdapter.getContext(this.adapter), (CharSequence)"failed to load media", 0).show();
      }

   }

   ArchiveOpenClickListener(ArchiveScreen.CardAdapter adapter, ArchiveScreen.CardAdapter.CardViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
