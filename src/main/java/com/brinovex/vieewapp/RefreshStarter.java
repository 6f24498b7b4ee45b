/*
 * Runnable that shows the refresh indicator on the SwipeRefreshLayout reached through
 * owner.parent.layout.
 */
package com.brinovex.vieewapp;

final class RefreshStarter implements Runnable {
   final SeriesPageParser owner;

   @Override
   public final void run() {
      this.owner.parent.layout.setRefreshing(true);
   }

   RefreshStarter(SeriesPageParser owner) {
      this.owner = owner;
   }
}
