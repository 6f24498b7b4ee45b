/*
 * Runnable that turns off the refresh indicator on the SwipeRefreshLayout found at
 * owner.parent.layout.
 */
package com.brinovex.vieewapp;

final class RefreshStopper implements Runnable {
   final SeriesPageParser owner;

   @Override
   public final void run() {
      this.owner.parent.layout.setRefreshing(false);
   }

   RefreshStopper(SeriesPageParser owner) {
      this.owner = owner;
   }
}
