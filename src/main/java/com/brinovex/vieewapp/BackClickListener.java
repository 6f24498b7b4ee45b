/*
 * Handles clicks on the search bar's left button by finishing the SearchActivity it was built
 * with, which closes the search screen.
 */
package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import kotlin.jvm.internal.Ref;

final class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final Ref.BooleanRef state;
    final SQLiteDatabase database;
    final SearchActivity.CardAdapter adapter;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    /**
     * Receives the same activity, flag, database and adapter that onCreate passes to the other
     * search listeners.
     */
    BackClickListener(SearchActivity activity, Ref.BooleanRef state, SQLiteDatabase database, SearchActivity.CardAdapter adapter) {
        this.activity = activity;
        this.state = state;
        this.database = database;
        this.adapter = adapter;
    }
}
