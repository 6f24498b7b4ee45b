package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;

import kotlin.jvm.internal.Ref;

/**
 * Runs when a search is confirmed in the search bar.
 */
final class SearchConfirmListener implements com.paulrybitskyi.persistentsearchview.c.c_2 {
    final PersistentSearchView view;
    final SearchActivity activity;
    final Ref.BooleanRef state;
    final SQLiteDatabase database;
    final SearchActivity.CardAdapter adapter;

    @Override
    public final void a(PersistentSearchView view, String searchTerm) {
        view.b();
        // The confirmed term is handed to SuggestionSearchTask.
        h.a.a.g_2.a(this.view, null, new SuggestionSearchTask(this, searchTerm), 1, null);
    }

    SearchConfirmListener(PersistentSearchView view, SearchActivity activity, Ref.BooleanRef state, SQLiteDatabase database, SearchActivity.CardAdapter adapter) {
        this.view = view;
        this.activity = activity;
        this.state = state;
        this.database = database;
        this.adapter = adapter;
    }
}
