/*
 * Builds the suggestion list for one typed query off the UI thread, when SearchRunnable starts it
 * through doAsync. An empty query lists the queries stored in the suggestions table. Any other
 * query is sent to the site's title lookup endpoint, and each returned item's value becomes a
 * plain-text suggestion. Either way the list, held in a Ref box, goes to a runnable posted on the
 * UI thread.
 */
package com.brinovex.vieewapp;

import android.database.Cursor;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.paulrybitskyi.persistentsearchview.PersistentSearchView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import okhttp3.Request;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.internals.AnkoInternals;

final class SearchQueryHandler extends Lambda implements Function1 {
    final SearchRunnable owner;

    public final void performSearch(AnkoAsyncContext<PersistentSearchView> receiver) {
        SearchActivity ctx = this.owner.listener.activity;
        AnkoInternals ctxWrapper = AnkoInternals.INSTANCE;
        AnkoContext r = (AnkoContext) new AnkoContextImpl(this.owner.listener.activity, ctx, false);
        Ref.ObjectRef list = new Ref.ObjectRef();
        list.element = new ArrayList();
        String newQuery = this.owner.query;
        if (((CharSequence) newQuery).length() == 0) {
            Cursor cursor = this.owner.listener.database.rawQuery("SELECT * FROM suggestions;", null);
            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is the table's only column, suggestion.
                    String suggestion = cursor.getString(0);
                    ((ArrayList) list.element).add(suggestion);
                } while (cursor.moveToNext());

                // Reversal runs only when rows exist. If rows come back in insertion order, the
                // latest stored query ends up first.
                CollectionsKt.reverse((List) ((ArrayList) list.element));
            }
            cursor.close();
            ctx.runOnUiThread((Runnable) (new SuggestionsUpdater(list, this)));
        } else {
            try {
                // The blocking execute call is why this runs in the background. The query is
                // URL-encoded as UTF-8, so "star wars" is sent as title=star+wars.
                String json = ctx.getClient().newCall(
                        new Request.Builder().url(ctx.getApiUrl() + "callback/nodes?title=" + URLEncoder.encode(this.owner.query, "UTF-8")).build()
                ).execute().body().string();
                JsonElement root = (new JsonParser()).parse(json);
                // The body must be a JSON array of objects with a string value field. Anything
                // else, or a network error, throws into the catch below and keeps whatever was
                // added before the failure.
                if (root.getAsJsonArray().size() > 0) {
                    root = (new JsonParser()).parse(json);
                    Iterator iterator = root.getAsJsonArray().iterator();

                    while (iterator.hasNext()) {
                        JsonElement item = (JsonElement) iterator.next();
                        ArrayList suggestions = (ArrayList) list.element;
                        // Removes each space-prefixed parenthesised part, then the HTML markup.
                        // For example, "Title (extra)" becomes "Title".
                        Regex regex = new Regex(" \\((.+?)\\)");
                        String value = item.getAsJsonObject().get("value").getAsString();
                        suggestions.add(HtmlUtils.stripHtml(regex.replace((CharSequence) value, "")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after a failure too, so the view always receives a list for this query,
            // possibly empty.
            Runnable updater = (Runnable) (new SuggestionsRunnable(list, this));
            ctx.runOnUiThread(updater);
        }

    }

    @Override
    public Object invoke(Object receiver) {
        this.performSearch((AnkoAsyncContext) receiver);
        return Unit.INSTANCE;
    }

    SearchQueryHandler(SearchRunnable owner) {
        // super(1) records that the lambda takes one argument, the Anko async context.
        super(1);
        this.owner = owner;
    }
}
