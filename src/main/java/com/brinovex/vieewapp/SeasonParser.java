/*
 * Parses the seasons text into display items and links inside an Anko async block, then hands both
 * lists to the main thread. The text is split into lines and each line on "-", and the first two
 * parts go into two lists kept at equal length. SeasonListSetup receives the lists and builds the
 * list view from them.
 */
package com.brinovex.vieewapp;

import java.util.ArrayList;
import java.util.Iterator;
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

final class SeasonParser extends Lambda implements Function1 {
   final SeasonSelectActivity activity;
   final String seasonsText;

   @Override
   public Object invoke(Object receiver) {
      this.parseSeasons((AnkoAsyncContext)receiver);
      return Unit.INSTANCE;
   }

   public final void parseSeasons(AnkoAsyncContext<SeasonSelectActivity> receiver) {
      Intrinsics.checkNotNullParameter(receiver, "receiver$0");
      SeasonSelectActivity owner = this.activity;
      AnkoInternals internals = AnkoInternals.INSTANCE;
      AnkoContext context = (AnkoContext)(new AnkoContextImpl<>(owner, owner, false));
      ArrayList seasonList = new ArrayList();
      ArrayList seriesList = new ArrayList();
      Iterator iterator = StringsKt.split((CharSequence)this.seasonsText, new String[]{"\n"}, false, 0).iterator();

      // Each line holds a season name and its link, separated by "-"
      while(iterator.hasNext()) {
         Object element = iterator.next();
         String line = (String)element;
         List parts = StringsKt.split((CharSequence)line, new String[]{"-"}, false, 0);
         // A line without a "-", such as the empty one after a trailing newline, is skipped.
         if (parts.size() < 2) {
            continue;
         }
         // Only the first two parts are kept: "A-B-C" yields the name "A" and the link "B", so a
         // name containing "-" is cut short.
         seasonList.add(new SeasonItem(-1, (String)parts.get(0)));
         seriesList.add(parts.get(1));
      }

      // runOnUiThread posts the setup from this background thread. The lists are not touched here
      // afterwards, so the setup can use them as they are.
      this.activity.runOnUiThread((Runnable)(new SeasonListSetup(seasonList, seriesList, this)));
   }

   SeasonParser(SeasonSelectActivity activity, String seasonsText) {
      super(1);
      this.activity = activity;
      this.seasonsText = seasonsText;
   }
}
