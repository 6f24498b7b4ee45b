/*
 * Runs when the episode-selector script finishes, ignoring the script result. It disables the
 * activity's controls and shows progress, then reads the tapped card's episode entry. Element 0 of
 * that entry becomes the episode button's text, and element 1 goes to setEpisode; element 1 is the
 * value SelectorClickListener put into the page selector.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;
import android.widget.Button;

import java.util.ArrayList;

final class EpisodeSelectCallback<T> implements ValueCallback<String> {
    final SelectorClickListener owner;

    EpisodeSelectCallback(SelectorClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onReceiveValue(String str) {
        this.owner.adapter.activity.setControlsEnabled(false);
        MediaActivity.showProgress(this.owner.adapter.activity);
        Button button = (Button) this.owner.adapter.activity.findViewCached(ViewIds.button_episode);
        // The card is found again through the holder's current adapter position, which is read at
        // callback time rather than at tap time.
        button.setText((CharSequence) ((ArrayList) MediaActivity.getEpisodes(this.owner.adapter.activity).get(((MediaActivity.Card) MediaActivity.CardAdapter.getCards(this.owner.adapter).get(this.owner.holder.getAdapterPosition())).getCardId())).get(0));
        MediaActivity activity = this.owner.adapter.activity;
        Object obj = ((ArrayList) MediaActivity.getEpisodes(this.owner.adapter.activity).get(((MediaActivity.Card) MediaActivity.CardAdapter.getCards(this.owner.adapter).get(this.owner.holder.getAdapterPosition())).getCardId())).get(1);
        MediaActivity.setEpisode(activity, (String) obj);
    }
}
