package com.brinovex.vieewapp;

final class HistoryRemovedRunnable implements Runnable {
   final HistoryDeleteClickListener owner;

   @Override
   public final void run() {
      // This runs after the card has left the list, so the size passed on is already the new
      // count.
      this.owner.adapter.notifyItemRemoved(this.owner.holder.getAdapterPosition());
      this.owner.adapter.notifyItemRangeChanged(this.owner.holder.getAdapterPosition(), HistoryActivity.CardAdapter.getCards(this.owner.adapter).size());
   }

   HistoryRemovedRunnable(HistoryDeleteClickListener owner) {
      this.owner = owner;
   }
}
