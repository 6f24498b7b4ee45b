/*
 * Click handler that toggles a settings card on the search screen between open and closed by
 * flipping a shared boolean and animating the card; opening also collapses the search view. The
 * flag is a BooleanRef, so every holder of that same ref sees the current state. The database and
 * adapter are stored but not used by the click.
 */
package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class SearchSettingsClickListener implements View.OnClickListener {
    final PersistentSearchView searchView;
    final SearchActivity activity;
    final Ref.BooleanRef settingsFlag;
    final SQLiteDatabase database;
    final SearchActivity.CardAdapter adapter;

    @Override
    public final void onClick(View it) {
        // XOR with true flips the flag; it starts false, so the first tap sets it to true and
        // opens the card.
        settingsFlag.element ^= true;
        if (this.settingsFlag.element) {
            CardView settingsCard = (CardView)this.activity.findCachedView(ViewIds.cardSettings);
            Intrinsics.checkNotNullExpressionValue(settingsCard, "cardSettings");
            // The two size values are swapped between the open and close branches, so closing runs
            // the opening animation in reverse.
            SearchActivity.startViewAnimation(this.activity, (View)settingsCard, 250, 0);
            this.searchView.collapse();
        } else {
            CardView settingsCard = (CardView)this.activity.findCachedView(ViewIds.cardSettings);
            Intrinsics.checkNotNullExpressionValue(settingsCard, "cardSettings");
            SearchActivity.startViewAnimation(this.activity, (View)settingsCard, 0, 250);
        }
    }

    SearchSettingsClickListener(PersistentSearchView searchView, SearchActivity activity, Ref.BooleanRef settingsFlag, SQLiteDatabase database, SearchActivity.CardAdapter adapter) {
        this.searchView = searchView;
        this.activity = activity;
        this.settingsFlag = settingsFlag;
        this.database = database;
        this.adapter = adapter;
    }
}
