package com.brinovex.vieewapp;

/**
 * Runs after the debounce delay with the query captured when it was posted.
 */
final class SearchRunnable implements Runnable {
    final SearchQueryListener listener;
    final String query;

    SearchRunnable(SearchQueryListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    public final void run() {
        h.a.a.g_2.a(this.listener.view, null, new SearchQueryHandler(this), 1, null);
    }
}
