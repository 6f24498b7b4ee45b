package com.brinovex.vieewapp;

import android.webkit.ValueCallback;
import android.widget.Button;

import java.util.ArrayList;

/**
 * The received value is ignored; the selected card's season pair is read by card id.
 */
final class SeasonCallback<T> implements ValueCallback<String> {
   final SelectorClickListener owner;

   @Override
   public final void onReceiveValue(String value) {
      // Controls are disabled and progress shown before the new season is stored.
      this.owner.adapter.activity.setControlsEnabled(false);
      MediaActivity.showProgress(this.owner.adapter.activity);
      Button seasonButton = (Button)this.owner.adapter.activity.findCachedView(ViewIds.button_season);
      e.e.b.j.a(seasonButton, "button_season");
      // Entry 0 of the card's season pair is the label; entry 1 is the value stored below.
      seasonButton.setText((CharSequence)((ArrayList)MediaActivity.getSeasons(this.owner.adapter.activity).get(((MediaActivity.Card)MediaActivity.CardAdapter.getCards(this.owner.adapter).get(this.owner.holder.f())).getCardId())).get(0));
      MediaActivity activity = this.owner.adapter.activity;
      Object season = ((ArrayList)MediaActivity.getSeasons(activity).get(((MediaActivity.Card)MediaActivity.CardAdapter.getCards(this.owner.adapter).get(this.owner.holder.f())).getCardId())).get(1);
      e.e.b.j.a(season, "seasons[CardList[vh.adapterPosition].id][1]");
      MediaActivity.setSeason(activity, (String)season);
   }

   SeasonCallback(SelectorClickListener owner) {
      this.owner = owner;
   }
}
