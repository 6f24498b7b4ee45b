/*
 * Receives a string value that it does not use. It disables the media controls, shows progress and
 * sets the voice button text to element 0 of the voices entry indexed by the clicked card's id.
 */
package com.brinovex.vieewapp;

import android.webkit.ValueCallback;
import android.widget.Button;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class VoiceCallback<T> implements ValueCallback<String> {
   final SelectorClickListener owner;

   @Override
   public final void onReceiveValue(String value) {
      this.owner.adapter.activity.setControlsEnabled(false);
      MediaActivity.showProgress(this.owner.adapter.activity);
      Button voiceButton = (Button)this.owner.adapter.activity.findViewCached(ViewIds.button_voice);
      Intrinsics.checkExpressionValueIsNotNull(voiceButton, "button_voice");
      // Unlike SeasonCallback, it stores no selection on the activity; only the label changes.
      voiceButton.setText((CharSequence)((ArrayList)MediaActivity.getVoices(this.owner.adapter.activity).get(((MediaActivity.Card)MediaActivity.CardAdapter.getCards(this.owner.adapter).get(this.owner.holder.getAdapterPosition())).getCardId())).get(0));
   }

   VoiceCallback(SelectorClickListener owner) {
      this.owner = owner;
   }
}
