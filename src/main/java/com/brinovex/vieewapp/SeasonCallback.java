/*
 * Receives a string value that it does not use. It disables the media controls, shows progress,
 * sets the season button text and stores the chosen season on the activity, taking both from the
 * seasons entry of the clicked card.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;
import android.widget.Button;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class SeasonCallback<T> implements ValueCallback<String> {
   final SelectorClickListener owner;

   @Override
   public final void onReceiveValue(String value) {
      this.owner.adapter.activity.setControlsEnabled(false);
      MediaActivity.showProgress(this.owner.adapter.activity);
      Button seasonButton = (Button)this.owner.adapter.activity.findViewCached(ViewIds.button_season);
      Intrinsics.checkExpressionValueIsNotNull(seasonButton, "button_season");
      // Each seasons entry, indexed by card id, is a list whose element 0 is the button text and
      // element 1 the value passed to setSeason; e.g. card id 2 reads seasons[2][0] and
      // seasons[2][1].
      seasonButton.setText((CharSequence)((ArrayList)MediaActivity.getSeasons(this.owner.adapter.activity).get(((MediaActivity.Card)MediaActivity.CardAdapter.getCards(this.owner.adapter).get(this.owner.holder.getAdapterPosition())).getCardId())).get(0));
      MediaActivity activity = this.owner.adapter.activity;
      Object season = ((ArrayList)MediaActivity.getSeasons(activity).get(((MediaActivity.Card)MediaActivity.CardAdapter.getCards(this.owner.adapter).get(this.owner.holder.getAdapterPosition())).getCardId())).get(1);
      Intrinsics.checkExpressionValueIsNotNull(season, "seasons[CardList[vh.adapterPosition].id][1]");
      MediaActivity.setSeason(activity, (String)season);
   }

   SeasonCallback(SelectorClickListener owner) {
      this.owner = owner;
   }
}
