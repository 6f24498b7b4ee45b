/*
 * Runs on the UI thread for SearchQueryHandler and replaces the search bar's suggestions with the
 * collected strings, each turned into a regular suggestion. A mutable copy of the list is passed,
 * so later changes to the Ref's list do not reach the view.
 */
package com.brinovex.vieewapp;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;
import com.paulrybitskyi.persistentsearchview.utils.SuggestionCreationUtil;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

final class SuggestionsRunnable implements Runnable {
    final Ref.ObjectRef list;
    final SearchQueryHandler owner;

    SuggestionsRunnable(Ref.ObjectRef list, SearchQueryHandler owner) {
        this.list = list;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((PersistentSearchView) owner.owner.listener.activity.findCachedView(ViewIds.persistentSearchView))
                .setSuggestions(SuggestionCreationUtil.asRegularSearchSuggestions(
                        CollectionsKt.toMutableList((Collection) ((ArrayList) this.list.element))));
    }
}
