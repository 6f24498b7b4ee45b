/*
 * Runnable that SeriesParser hands to runOnUiThread. It binds the parsed titles to the series
 * ListView through a MenuAdapter, makes the rows clickable and routes taps to a
 * SeriesItemClickListener that is given this object.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class SeriesListSetup implements Runnable {
   final ArrayList titles;
   /**
    * Built in step with titles by SeriesParser, so index i in both lists comes from the same input
    * line.
    */
   final ArrayList urls;
   final SeriesParser owner;

   @Override
   public final void run() {
      ListView listView = (ListView)this.owner.activity.findCachedView(ViewIds.series);
      Intrinsics.checkNotNullExpressionValue(listView, "lvm");
      Context context = this.owner.activity.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
      ArrayList titles = this.titles;
      listView.setAdapter((ListAdapter)(new MenuAdapter(context, titles)));
      listView.setClickable(true);
      listView.setOnItemClickListener((AdapterView.OnItemClickListener)(new SeriesItemClickListener(this)));
   }

   SeriesListSetup(ArrayList titles, ArrayList urls, SeriesParser owner) {
      this.titles = titles;
      this.urls = urls;
      this.owner = owner;
   }
}
