package com.brinovex.vieewapp;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;

import java.util.ArrayList;
import java.util.Collection;

final class SuggestionsUpdater implements Runnable {
    final e.e.b.n suggestions;
    final SearchQueryHandler owner;

    @Override
    public final void run() {
        ((PersistentSearchView)this.owner.owner.owner.activity.findCachedView(ResourceIds.persistentSearchView)).setSuggestions(com.paulrybitskyi.persistentsearchview.e.d_2.a(e.a.k.b((Collection)((ArrayList)this.suggestions.a))));
    }

    SuggestionsUpdater(e.e.b.n suggestions, SearchQueryHandler owner) {
        this.suggestions = suggestions;
        this.owner = owner;
    }
}
