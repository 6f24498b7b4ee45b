/*
 * Runs once a debounced query is due and starts SearchQueryHandler in the background, with the
 * listener's search view as receiver.
 */
package com.brinovex.vieewapp;

import org.jetbrains.anko.AsyncKt;

final class SearchRunnable implements Runnable {
    final SearchQueryListener listener;
    final String query;

    SearchRunnable(SearchQueryListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    public final void run() {
        AsyncKt.doAsync(this.listener.view, null, new SearchQueryHandler(this));
    }
}
