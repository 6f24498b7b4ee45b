package com.brinovex.vieewapp;

import java.util.List;

/**
 * Looks up the clicked card's entry in the activity's items and splits it on ':'.
 */
final class CardSplitLambda extends e.e.b.k implements e.e.a.l {
   final CardClickListener parent;

   public final void splitCardItem(h.a.a.a_2<ProxyActivity.CardAdapter> receiver) {
      e.e.b.j.b(receiver, "receiver$0");
      ProxyActivity activity = this.parent.adapter.activity;
      h.a.a.a.a_2 companion = h.a.a.a.a_2.a;
      h.a.a.b_2 ankoContext = (h.a.a.b_2)new h.a.a.c_2<>(activity, activity, false);
      List<String> items = this.parent.adapter.activity.getItems();
      // A null items list ends in an exception.
      if (items == null) {
         e.e.b.j.a();
         throw null;
      }

      // The adapter position picks the card, but the card's id, not the position, indexes items.
      int cardId = ((ProxyActivity.Card)ProxyActivity.CardAdapter.getCardsOf(this.parent.adapter).get(this.parent.holder.f())).getId();
      e.i.s.a((CharSequence)items.get(cardId), new String[]{":"}, false, 0, 6, null);
   }

   CardSplitLambda(CardClickListener parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object a(Object receiver) {
      this.splitCardItem((h.a.a.a_2)receiver);
      return e.l.a;
   }
}
