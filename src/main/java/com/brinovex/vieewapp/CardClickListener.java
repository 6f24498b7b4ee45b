/*
 * Click handler for a card in the proxy list: a click starts CardSplitLambda on a background
 * thread through Anko's doAsync, passing the adapter and the clicked holder so the task can tell
 * which card was pressed.
 */
package com.brinovex.vieewapp;

import android.view.View;

import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AsyncKt;

final class CardClickListener implements View.OnClickListener {
   final ProxyActivity.CardAdapter adapter;
   final ProxyActivity.CardAdapter.CardViewHolder holder;

   @Override
   public final void onClick(View it) {
      AsyncKt.doAsync(this.adapter, null, (Function1)(new CardSplitLambda(this)));
   }

   CardClickListener(ProxyActivity.CardAdapter adapter, ProxyActivity.CardAdapter.CardViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
