/*
 * Runnable that hides the refresh indicator of the SwipeRefreshLayout at owner.parent.layout.
 */
package com.brinovex.vieewapp;

final class RefreshEndRunner implements Runnable {
   final SeriesPageParser owner;

   @Override
   public final void run() {
      this.owner.parent.layout.setRefreshing(false);
   }

   RefreshEndRunner(SeriesPageParser owner) {
      this.owner = owner;
   }
}
