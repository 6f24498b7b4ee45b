package com.brinovex.vieewapp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SeasonParser extends e.e.b.k implements e.e.a.l {
   final SeasonSelectActivity activity;
   final String seasonsText;

   @Override
   public Object a(Object receiver) {
      this.parseSeasons((h.a.a.a_2)receiver);
      return e.l.a;
   }

   public final void parseSeasons(h.a.a.a_2<SeasonSelectActivity> receiver) {
      e.e.b.j.b(receiver, "receiver$0");
      SeasonSelectActivity owner = this.activity;
      h.a.a.a.a_2 internals = h.a.a.a.a_2.a;
      h.a.a.b_2 context = (h.a.a.b_2)(new h.a.a.c_2<>(owner, owner, false));
      ArrayList seasonList = new ArrayList();
      ArrayList seriesList = new ArrayList();
      Iterator iterator = e.i.s.a((CharSequence)this.seasonsText, new String[]{"\n"}, false, 0, 6, (Object)null).iterator();

      // Each line holds a season name and its link, separated by "-"
      while(iterator.hasNext()) {
         Object element = iterator.next();
         String line = (String)element;
         List parts = e.i.s.a((CharSequence)line, new String[]{"-"}, false, 0, 6, (Object)null);
         seasonList.add(new SeasonItem(-1, (String)parts.get(0)));
         // Every season name gets exactly one link here, which keeps both lists aligned by index
         // for the click handler.
         seriesList.add(parts.get(1));
      }

      // The list view is only built on the UI thread. The parsing above may run on another thread.
      this.activity.runOnUiThread((Runnable)(new SeasonListSetup(seasonList, seriesList, this)));
   }

   SeasonParser(SeasonSelectActivity activity, String seasonsText) {
      super(1);
      this.activity = activity;
      this.seasonsText = seasonsText;
   }
}
