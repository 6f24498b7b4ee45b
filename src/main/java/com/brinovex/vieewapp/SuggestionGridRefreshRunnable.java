/*
 * Reaches the adapter through owner.owner. It must run on the UI thread, because it makes the grid
 * redraw every item.
 */
package com.brinovex.vieewapp;

/**
 * Redraws the result grid once SearchSuggestionsLoader has changed the cards.
 */
final class SuggestionGridRefreshRunnable implements Runnable {
    final SearchSuggestionsLoader owner;

    SuggestionGridRefreshRunnable(SearchSuggestionsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.adapter.notifyDataSetChanged();
    }
}
