/*
 * Background body of a card click. It maps the holder's adapter position to a card, uses that
 * card's id as an index into the activity's items list and splits the matching entry on colons.
 * invoke adapts Kotlin's Function1 call to splitCardItem and returns Unit.
 */
package com.brinovex.vieewapp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.internals.AnkoInternals;

final class CardSplitLambda extends Lambda implements Function1 {
   final CardClickListener parent;

   public final void splitCardItem(AnkoAsyncContext<ProxyActivity.CardAdapter> receiver) {
      Intrinsics.checkNotNullParameter(receiver, "receiver$0");
      ProxyActivity activity = this.parent.adapter.activity;
      AnkoInternals companion = AnkoInternals.INSTANCE;
      AnkoContext ankoContext = (AnkoContext)new AnkoContextImpl<>(activity, activity, false);
      // getItems may return null; in that case the Kotlin-style check throws a
      // NullPointerException.
      List<String> items = this.parent.adapter.activity.getItems();
      if (items == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      // The position selects a card, and the card's id, not the position, indexes items; e.g.
      // position 2 holding a card with id 5 reads items.get(5). A holder that is no longer bound
      // reports -1, which makes get throw.
      int cardId = ((ProxyActivity.Card)ProxyActivity.CardAdapter.getCards(this.parent.adapter).get(this.parent.holder.getAdapterPosition())).getId();
      // The colon is matched literally, and a limit of 0 means the number of pieces is not
      // limited.
      StringsKt.split((CharSequence)items.get(cardId), new String[]{":"}, false, 0);
   }

   CardSplitLambda(CardClickListener parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object invoke(Object receiver) {
      this.splitCardItem((AnkoAsyncContext)receiver);
      return Unit.INSTANCE;
   }
}
