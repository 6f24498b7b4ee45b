/*
 * Reacts to the search view's suggestion events. Removing a suggestion deletes its row from the
 * suggestions table, and picking one starts an Anko background task that handles the pick with
 * this listener's state.
 */
package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;

import com.paulrybitskyi.persistentsearchview.adapters.model.SuggestionItem;
import com.paulrybitskyi.persistentsearchview.listeners.OnSuggestionChangeListener;
import com.paulrybitskyi.persistentsearchview.model.Suggestion;

import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AsyncKt;

public final class SuggestionListener implements OnSuggestionChangeListener {
   final SearchActivity activity;
   final Ref.BooleanRef ref;
   final SQLiteDatabase database;
   final SearchActivity.CardAdapter adapter;

   @Override
   public void onSuggestionRemoved(SuggestionItem item) {
      SQLiteDatabase database = this.database;
      Suggestion model;
      String suggestion;
      // A missing item or model leaves suggestion null, and String.valueOf then makes it the text
      // "null", which is what the delete matches.
      if(item != null && (model = item.getItemModel()) != null) {
         suggestion = model.getText();
      } else {
         suggestion = null;
      }

      database.execSQL("DELETE FROM suggestions WHERE suggestion = ?;", new Object[]{String.valueOf(suggestion)});
   }

   @Override
   public void onSuggestionPicked(SuggestionItem item) {
      // The picked item is handled off the main thread; SearchSuggestionsLoader receives both this
      // listener and the item.
      AsyncKt.doAsync(this, null, new SearchSuggestionsLoader(this, item));
   }

   SuggestionListener(SearchActivity activity, Ref.BooleanRef ref, SQLiteDatabase database, SearchActivity.CardAdapter adapter) {
      this.activity = activity;
      this.ref = ref;
      this.database = database;
      this.adapter = adapter;
   }
}
