/*
 * Fills the seasons ListView once parsing is done. Season names become the rows, and a click
 * listener maps a tapped row back to the link at the same index.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class SeasonListSetup implements Runnable {
   final ArrayList seasonList;
   final ArrayList seriesList;
   final SeasonParser owner;

   @Override
   public final void run() {
      // This touches views, so it must run on the main thread, where the parser posts it.
      ListView lvm = (ListView)this.owner.activity.findCachedView(ViewIds.seasons);
      Intrinsics.checkNotNullExpressionValue(lvm, "lvm");
      Context applicationContext = this.owner.activity.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
      // The parser fills seasonList and seriesList pairwise, so row n of this adapter and entry n
      // of seriesList describe one season.
      lvm.setAdapter((ListAdapter)(new MenuAdapter(applicationContext, this.seasonList)));
      lvm.setClickable(true);
      lvm.setOnItemClickListener((AdapterView.OnItemClickListener)(new SeasonItemClickListener(this)));
   }

   SeasonListSetup(ArrayList seasonList, ArrayList seriesList, SeasonParser owner) {
      this.seasonList = seasonList;
      this.seriesList = seriesList;
      this.owner = owner;
   }
}
