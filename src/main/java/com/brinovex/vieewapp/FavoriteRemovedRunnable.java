package com.brinovex.vieewapp;

final class FavoriteRemovedRunnable implements Runnable {
   final FavoriteDeleteClickListener outer;

   @Override
   public final void run() {
      // This runs after the card has left the list, so the size passed on is already the new
      // count.
      this.outer.adapter.notifyItemRemoved(this.outer.holder.getAdapterPosition());
      this.outer.adapter.notifyItemRangeChanged(this.outer.holder.getAdapterPosition(), FavoritesActivity.CardAdapter.getCards(this.outer.adapter).size());
   }

   FavoriteRemovedRunnable(FavoriteDeleteClickListener outer) {
      this.outer = outer;
   }
}
