package com.brinovex.vieewapp;

import android.view.View;

final class CardClickListener implements View.OnClickListener {
   final ProxyActivity.CardAdapter adapter;
   final ProxyActivity.CardAdapter.CardViewHolder holder;

   @Override
   public final void onClick(View it) {
      // Runs CardSplitLambda, which reads adapter and holder back from this listener.
      h.a.a.g_2.a(this.adapter, null, (e.e.a.l)(new CardSplitLambda(this)), 1, null);
   }

   CardClickListener(ProxyActivity.CardAdapter adapter, ProxyActivity.CardAdapter.CardViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
