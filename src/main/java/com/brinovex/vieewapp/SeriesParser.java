package com.brinovex.vieewapp;

import java.util.ArrayList;
import java.util.List;

final class SeriesParser extends e.e.b.k implements e.e.a.l {
   final SeriesSelectActivity activity;
   final String data;

   @Override
   public Object a(Object receiver) {
      this.parseSeries((h.a.a.a_2)receiver);
      return e.l.a;
   }

   /**
    * Each line of data gives one SeasonItem title and one url. The two lists grow together, so
    * index i in one matches index i in the other.
    */
   public final void parseSeries(h.a.a.a_2<SeriesSelectActivity> receiver) {
      e.e.b.j.b(receiver, "receiver$0");
      SeriesSelectActivity activity = this.activity;
      h.a.a.a.a_2 singleton = h.a.a.a.a_2.a;
      h.a.a.b_2 ankoContext = (h.a.a.b_2)new h.a.a.c_2<>(activity, activity, false);
      ArrayList titles = new ArrayList<>();
      ArrayList urls = new ArrayList<>();

      // Each line holds two parts separated by "-"
      for(String line : (List<String>)e.i.s.a((CharSequence)this.data, new String[]{"\n"}, false, 0, 6, (Object)null)) {
         // Every line needs a "-". An empty line, such as one after a trailing newline, throws at
         // parts.get(1). Extra dashes split the line further, and only the first two parts are
         // used.
         List parts = e.i.s.a((CharSequence)line, new String[]{"-"}, false, 0, 6, (Object)null);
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
