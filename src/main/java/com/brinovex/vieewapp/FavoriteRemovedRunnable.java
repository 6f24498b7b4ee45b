package com.brinovex.vieewapp;

final class FavoriteRemovedRunnable implements Runnable {
   final FavoriteDeleteClickListener outer;

   @Override
   public final void run() {
      // This runs after the card has left the list, so the size is already the new count. The
      // position is read once: after the removal notice the holder has none.
      int position = this.outer.holder.getAdapterPosition();
      this.outer.adapter.notifyItemRemoved(position);
      this.outer.adapter.notifyItemRangeChanged(position, FavoritesActivity.CardAdapter.getCards(this.outer.adapter).size() - position);
   }

   FavoriteRemovedRunnable(FavoriteDeleteClickListener outer) {
      this.outer = outer;
   }
}
