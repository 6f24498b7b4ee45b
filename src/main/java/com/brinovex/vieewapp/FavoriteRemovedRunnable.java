package com.brinovex.vieewapp;

final class FavoriteRemovedRunnable implements Runnable {
   final FavoriteDeleteClickListener outer;

   @Override
   public final void run() {
      // This runs after the card has left the list, so the size passed on is already the new
      // count.
      this.outer.adapter.f(this.outer.holder.f());
      this.outer.adapter.a(this.outer.holder.f(), FavoritesActivity.CardAdapter.getCardList(this.outer.adapter).size());
   }

   FavoriteRemovedRunnable(FavoriteDeleteClickListener outer) {
      this.outer = outer;
   }
}
