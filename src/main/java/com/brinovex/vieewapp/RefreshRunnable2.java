package com.brinovex.vieewapp;

/**
 * Redraws the result grid after SuggestionSearchTask changes the cards.
 */
final class RefreshRunnable2 implements Runnable {
    final SuggestionSearchTask owner;

    RefreshRunnable2(SuggestionSearchTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.outer.adapter.notifyDataSetChanged();
    }
}
