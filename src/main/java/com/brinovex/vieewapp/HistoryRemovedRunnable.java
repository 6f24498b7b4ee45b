package com.brinovex.vieewapp;

final class HistoryRemovedRunnable implements Runnable {
   final HistoryDeleteClickListener owner;

   @Override
   public final void run() {
      // This runs after the card has left the list, so the size is already the new count. The
      // position is read once: after the removal notice the holder has none.
      int position = this.owner.holder.getAdapterPosition();
      this.owner.adapter.notifyItemRemoved(position);
      this.owner.adapter.notifyItemRangeChanged(position, HistoryActivity.CardAdapter.getCards(this.owner.adapter).size() - position);
   }

   HistoryRemovedRunnable(HistoryDeleteClickListener owner) {
      this.owner = owner;
   }
}
