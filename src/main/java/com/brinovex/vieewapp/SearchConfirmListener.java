/*
 * Handles a confirmed search query. It collapses the search bar on the UI thread, then runs
 * SuggestionSearchTask in the background through Anko's doAsync. The task receives the term and
 * this listener, which gives it the activity, flag, database and adapter.
 */
package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;
import com.paulrybitskyi.persistentsearchview.listeners.OnSearchConfirmedListener;

import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AsyncKt;

final class SearchConfirmListener implements OnSearchConfirmedListener {
    final PersistentSearchView view;
    final SearchActivity activity;
    final Ref.BooleanRef state;
    final SQLiteDatabase database;
    final SearchActivity.CardAdapter adapter;

    @Override
    public final void onSearchConfirmed(PersistentSearchView view, String searchTerm) {
        view.collapse();
        // The view stored at construction, not the callback parameter, is the receiver of the
        // async call.
        AsyncKt.doAsync(this.view, null, new SuggestionSearchTask(this, searchTerm));
    }

    SearchConfirmListener(PersistentSearchView view, SearchActivity activity, Ref.BooleanRef state, SQLiteDatabase database, SearchActivity.CardAdapter adapter) {
        this.view = view;
        this.activity = activity;
        this.state = state;
        this.database = database;
        this.adapter = adapter;
    }
}
