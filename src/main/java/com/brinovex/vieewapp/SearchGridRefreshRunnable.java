/*
 * Reaches the adapter through owner.outer. It must run on the UI thread, because it makes the grid
 * redraw every item.
 */
package com.brinovex.vieewapp;

/**
 * Redraws the result grid after SuggestionSearchTask changes the cards.
 */
final class SearchGridRefreshRunnable implements Runnable {
    final SuggestionSearchTask owner;

    SearchGridRefreshRunnable(SuggestionSearchTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.outer.adapter.notifyDataSetChanged();
    }
}
