/*
 * Reads every stored search suggestion and shows them in the persistent search view as recent
 * searches, in the reverse of the order the query returns them. It updates a view, so it must run
 * on the main thread.
 */
package com.brinovex.vieewapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;
import com.paulrybitskyi.persistentsearchview.utils.SuggestionCreationUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class SuggestionsLoader implements Runnable {
   final SearchActivity activity;
   final SQLiteDatabase database;

   @Override
   public final void run() {
      ArrayList arrayList = new ArrayList();
      Cursor cursor = this.database.rawQuery("SELECT * FROM suggestions;", (String[])null);
      if(cursor.moveToFirst()) {
         do {
            // Only the first column of each row is read.
            arrayList.add(cursor.getString(0));
         } while(cursor.moveToNext());

         // Reversing runs only when a row exists: rows a, b, c reach the view as c, b, a.
         CollectionsKt.reverse((List)arrayList);
      }
      // The cursor is closed whether or not it had rows, before the view is updated.
      cursor.close();

      ((PersistentSearchView)this.activity.findCachedView(ViewIds.persistentSearchView)).setSuggestions(SuggestionCreationUtil.asRecentSearchSuggestions(CollectionsKt.toMutableList((Collection)arrayList)));
   }

   SuggestionsLoader(SearchActivity activity, SQLiteDatabase database) {
      this.activity = activity;
      this.database = database;
   }
}
