package com.brinovex.vieewapp

import com.paulrybitskyi.persistentsearchview.PersistentSearchView
import okhttp3.Request
import org.jetbrains.anko.AnkoAsyncContext
import java.net.URLEncoder

/**
 * Runs in Anko's background context. It records the query, fetches search results and rebuilds the
 * activity's card list.
 */
internal class SuggestionSearchTask(@JvmField val outer: SearchConfirmListener, private val query: String) : (AnkoAsyncContext<PersistentSearchView>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<PersistentSearchView>) {
        fetchSuggestions(p1)
    }

    private fun fetchSuggestions(context: AnkoAsyncContext<PersistentSearchView>) = with(context)  {

        outer.database.execSQL("INSERT or IGNORE INTO suggestions VALUES (?);", arrayOf<Any?>(query))

        var document = ""

        try {
            // On any network or read failure, document stays empty and the card list is left
            // unchanged.
            document = outer.activity.client.newCall(Request.Builder().url(outer.activity.apiUrl + "search?keys=" + URLEncoder.encode(query, "UTF-8")).build()).execute().body()!!.string()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (document != "") {
            // A page that contains "mdl-cell" is treated as one with results.
            if (document.contains("mdl-cell")) {
                val itemsUrl: Array<MatchResult> = """href="(.+?)"><img""".toRegex().findAll(document).toList().toTypedArray()
                val itemsName: Array<MatchResult> = """hreflang="ru">(.+?)</a>""".toRegex().findAll(document).toList().toTypedArray()
                // Keeps the whole match, leading "sites/" included, since the site serves posters
                // under sites/.
                val itemsImage: Array<String> = """sites/(.+?)(.jpg|.png)""".toRegex().findAll(document).map {
                    it.value
                }.toList().toTypedArray()

                val found = ArrayList<SearchActivity.Card>()
                // The three match lists pair by index; the shortest sets the number of cards, so
                // extra site images past the results add none.
                for (i in 0 until minOf(itemsImage.size, itemsUrl.size, itemsName.size)) {
                    found.add(SearchActivity.Card(i, (outer.activity.baseUrl + itemsImage[i]).replace(".net", ".org"), itemsUrl[i].groupValues[1], HtmlUtils.stripHtml(itemsName[i].groupValues[1])))
                }

                // The adapter's list is replaced on the UI thread, together with the redraw.
                outer.activity.runOnUiThread { outer.activity.cards.run { clear(); addAll(found) }; SearchGridRefreshRunnable(this@SuggestionSearchTask).run() }
            }
        }
    }
}
