package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;

final class SearchSettingsClickListener implements View.OnClickListener {
    final PersistentSearchView searchView;
    final SearchActivity activity;
    final e.e.b.l settingsFlag;
    final SQLiteDatabase database;
    final SearchActivity.CardAdapter adapter;

    @Override
    public final void onClick(View it) {
        settingsFlag.a ^= true;
        if (this.settingsFlag.a) {
            CardView settingsCard = (CardView)this.activity.findCachedView(ResourceIds.cardSettings);
            e.e.b.j.a(settingsCard, "cardSettings");
            SearchActivity.startViewAnimation(this.activity, (View)settingsCard, 250, 0);
            this.searchView.b();
        } else {
            CardView settingsCard = (CardView)this.activity.findCachedView(ResourceIds.cardSettings);
            e.e.b.j.a(settingsCard, "cardSettings");
            SearchActivity.startViewAnimation(this.activity, (View)settingsCard, 0, 250);
        }
    }

    SearchSettingsClickListener(PersistentSearchView searchView, SearchActivity activity, e.e.b.l settingsFlag, SQLiteDatabase database, SearchActivity.CardAdapter adapter) {
        this.searchView = searchView;
        this.activity = activity;
        this.settingsFlag = settingsFlag;
        this.database = database;
        this.adapter = adapter;
    }
}
