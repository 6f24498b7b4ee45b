package com.brinovex.vieewapp;

import java.util.ArrayList;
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

final class SeriesParser extends Lambda implements Function1 {
   final SeriesSelectActivity activity;
   final String data;

   @Override
   public Object invoke(Object receiver) {
      this.parseSeries((AnkoAsyncContext)receiver);
      return Unit.INSTANCE;
   }

   /**
    * Each line of data gives one SeasonItem title and one url. The two lists grow together, so
    * index i in one matches index i in the other.
    */
   public final void parseSeries(AnkoAsyncContext<SeriesSelectActivity> receiver) {
      Intrinsics.checkNotNullParameter(receiver, "receiver$0");
      SeriesSelectActivity activity = this.activity;
      AnkoInternals singleton = AnkoInternals.INSTANCE;
      AnkoContext ankoContext = (AnkoContext)new AnkoContextImpl<>(activity, activity, false);
      ArrayList titles = new ArrayList<>();
      ArrayList urls = new ArrayList<>();

      // Each line holds two parts separated by "-"
      for(String line : (List<String>)StringsKt.split((CharSequence)this.data, new String[]{"\n"}, false, 0)) {
         // A line without a "-", such as the empty one after a trailing newline, is skipped. Extra
         // dashes split the line further, and only the first two parts are used.
         List parts = StringsKt.split((CharSequence)line, new String[]{"-"}, false, 0);
         if (parts.size() < 2) {
            continue;
         }
         titles.add(new SeasonItem(-1, (String)parts.get(0)));
         urls.add(parts.get(1));
      }

      this.activity.runOnUiThread((Runnable)(new SeriesListSetup(titles, urls, this)));
   }

   SeriesParser(SeriesSelectActivity activity, String data) {
      super(1);
      this.activity = activity;
      this.data = data;
   }
}
