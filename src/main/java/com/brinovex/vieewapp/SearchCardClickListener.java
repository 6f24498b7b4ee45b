/*
 * Opens MediaActivity with one search card's link under the "link" extra. The card is looked up
 * through the holder's current adapter position, so a row that has moved still opens its own card.
 */
package com.brinovex.vieewapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SearchCardClickListener implements View.OnClickListener {
    final SearchActivity.CardAdapter adapter;
    final SearchActivity.CardAdapter.CardViewHolder holder;

    @Override
    public final void onClick(View v) {
        try {
            // The adapter's context need not be an activity, which is why FLAG_ACTIVITY_NEW_TASK
            // is set before starting.
            Intent intent = (new Intent(SearchActivity.CardAdapter.getContext(this.adapter), MediaActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the holder is no longer bound, getAdapterPosition returns -1 (NO_POSITION) and
            // get throws; the catch below turns that into a toast.
            intent.putExtra("link", ((SearchActivity.Card)SearchActivity.CardAdapter.getCardList(this.adapter).get(this.holder.getAdapterPosition())).getLink());
            SearchActivity.CardAdapter.getContext(this.adapter).startActivity(intent);
        } catch (Exception exc) {
            // Any failure, whether in the list lookup or in starting the activity, ends in this
            // short toast instead of a crash.
            Toast.makeText(SearchActivity.CardAdapter.getContext(this.adapter), (CharSequence)"failed to load media", Toast.LENGTH_SHORT).show();
        }

    }

    SearchCardClickListener(SearchActivity.CardAdapter adapter, SearchActivity.CardAdapter.CardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
