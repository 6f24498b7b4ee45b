package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;

import androidx.core.os.HandlerCompat;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;
import com.paulrybitskyi.persistentsearchview.listeners.OnSearchQueryChangeListener;

import kotlin.jvm.internal.Ref;

/**
 * Reacts to every text change in the search bar; oldQuery is not used.
 */
final class SearchQueryListener implements OnSearchQueryChangeListener {
    final PersistentSearchView view;
    final SearchActivity activity;
    final Ref.BooleanRef state;
    final SQLiteDatabase database;
    final SearchActivity.CardAdapter adapter;

    @Override
    public final void onSearchQueryChanged(PersistentSearchView view, String oldQuery, String newQuery) {
        // Debounce: only the last query typed within 350 ms is searched. The listener is the
        // token, so only its own earlier searches are removed from the view's handler.
        this.view.getHandler().removeCallbacksAndMessages(this);
        HandlerCompat.postDelayed(this.view.getHandler(), (Runnable) (new SearchRunnable(this, newQuery)), this, 350L);
    }

    SearchQueryListener(PersistentSearchView view, SearchActivity activity, Ref.BooleanRef state, SQLiteDatabase database, SearchActivity.CardAdapter adapter) {
        this.view = view;
        this.activity = activity;
        this.state = state;
        this.database = database;
        this.adapter = adapter;
    }
}
