package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;

public final class SuggestionListener implements com.paulrybitskyi.persistentsearchview.c.e_2 {
   final SearchActivity activity;
   final e.e.b.l ref;
   final SQLiteDatabase database;
   final SearchActivity.CardAdapter adapter;

   @Override
   public void a(com.paulrybitskyi.persistentsearchview.a.a.a_2 item) {
      SQLiteDatabase database = this.database;
      com.paulrybitskyi.persistentsearchview.d.a_2 model;
      String suggestion;
      if(item != null && (model = item.d()) != null) {
         suggestion = model.f();
      } else {
         suggestion = null;
      }

      // String.valueOf turns a missing item or model into the text "null", so the bind argument is
      // never null.
      database.execSQL("DELETE FROM suggestions WHERE suggestion = ?;", new Object[]{String.valueOf(suggestion)});
   }

   @Override
   public void b(com.paulrybitskyi.persistentsearchview.a.a.a_2 item) {
      h.a.a.g_2.a(this, null, (e.e.a.l)(new SearchSuggestionsLoader(this, item)), 1, (Object)null);
   }

   SuggestionListener(SearchActivity activity, e.e.b.l ref, SQLiteDatabase database, SearchActivity.CardAdapter adapter) {
      this.activity = activity;
      this.ref = ref;
      this.database = database;
      this.adapter = adapter;
   }
}
