/*
 * Handles a tap on a row of MediaActivity's card list by driving the page loaded in the WebView.
 * The shown list picks the page selector: 1 for voices, 2 for seasons, 3 for episodes. Element 1
 * of the tapped card's entry is set as that selector's value, and a change event is fired. A
 * callback for that list then runs with the script result.
 */
package com.brinovex.vieewapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.ArrayList;

final class SelectorClickListener implements View.OnClickListener {
    final MediaActivity.CardAdapter adapter;
    final MediaActivity.CardAdapter.CardViewHolder holder;

    SelectorClickListener(MediaActivity.CardAdapter adapter, MediaActivity.CardAdapter.CardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The catch covers the lookups and the start of script evaluation only; the callbacks run
        // later, outside it.
        try {
            // Any shown-list value other than 1, 2 or 3 does nothing.
            switch (MediaActivity.getShownList(this.adapter.activity)) {
                case 1:
                    ((WebView) this.adapter.activity.findViewCached(ViewIds.webview)).evaluateJavascript("$(\"#translations_selector\").val(\"" + ((String) ((ArrayList) MediaActivity.getVoices(this.adapter.activity).get(((MediaActivity.Card) MediaActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition())).getCardId())).get(1)) + "\").change()", new VoiceCallback(this));
                    return;
                // For example, a season entry whose element 1 is 7 runs
                // $("#seasons_selector").val("7").change() on the page.
                case 2:
                    ((WebView) this.adapter.activity.findViewCached(ViewIds.webview)).evaluateJavascript("$(\"#seasons_selector\").val(\"" + ((String) ((ArrayList) MediaActivity.getSeasons(this.adapter.activity).get(((MediaActivity.Card) MediaActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition())).getCardId())).get(1)) + "\").change()", new SeasonCallback(this));
                    return;
                case 3:
                    ((WebView) this.adapter.activity.findViewCached(ViewIds.webview)).evaluateJavascript("$(\"#episodes_selector\").val(\"" + ((String) ((ArrayList) MediaActivity.getEpisodes(this.adapter.activity).get(((MediaActivity.Card) MediaActivity.CardAdapter.getCards(this.adapter).get(this.holder.getAdapterPosition())).getCardId())).get(1)) + "\").change()", new EpisodeSelectCallback(this));
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // Any failure, such as no entry for the card id, is logged and shown as a short
            // "failed" toast.
            e.printStackTrace();
            Toast.makeText(MediaActivity.CardAdapter.getContext(this.adapter), "failed", Toast.LENGTH_SHORT).show();
        }
    }
}
