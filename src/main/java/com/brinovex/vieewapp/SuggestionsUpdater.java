/*
 * Runnable that pushes a list of search strings into the persistent search view as recent-search
 * suggestions, reaching the activity through the chain of owner listeners.
 */
package com.brinovex.vieewapp;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;
import com.paulrybitskyi.persistentsearchview.utils.SuggestionCreationUtil;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

final class SuggestionsUpdater implements Runnable {
    final Ref.ObjectRef suggestions;
    final SearchQueryHandler owner;

    @Override
    public final void run() {
        ((PersistentSearchView)this.owner.owner.listener.activity.findCachedView(ViewIds.persistentSearchView)).setSuggestions(SuggestionCreationUtil.asRecentSearchSuggestions(CollectionsKt.toMutableList((Collection)((ArrayList)this.suggestions.element))));
    }

    SuggestionsUpdater(Ref.ObjectRef suggestions, SearchQueryHandler owner) {
        this.suggestions = suggestions;
        this.owner = owner;
    }
}
