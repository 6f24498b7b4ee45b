package com.brinovex.vieewapp;

import android.webkit.ValueCallback;
import android.widget.Button;

import java.util.ArrayList;

/**
 * The received value is ignored; the label comes from the selected card.
 */
final class VoiceCallback<T> implements ValueCallback<String> {
   final SelectorClickListener owner;

   @Override
   public final void onReceiveValue(String value) {
      this.owner.adapter.activity.setControlsEnabled(false);
      MediaActivity.showProgress(this.owner.adapter.activity);
      Button voiceButton = (Button)this.owner.adapter.activity.findCachedView(ViewIds.button_voice);
      e.e.b.j.a(voiceButton, "button_voice");
      // The card id, not the adapter position, indexes voices; entry 0 of that list is the label.
      voiceButton.setText((CharSequence)((ArrayList)MediaActivity.getVoices(this.owner.adapter.activity).get(((MediaActivity.Card)MediaActivity.CardAdapter.getCards(this.owner.adapter).get(this.owner.holder.f())).getCardId())).get(0));
   }

   VoiceCallback(SelectorClickListener owner) {
      this.owner = owner;
   }
}
