package com.brinovex.vieewapp

import com.paulrybitskyi.persistentsearchview.adapters.model.SuggestionItem
import okhttp3.Request
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.AnkoContextImpl
import java.net.URLEncoder

class SearchSuggestionsLoader constructor(@JvmField val owner: SuggestionListener, private val query: SuggestionItem?) : (AnkoAsyncContext<SuggestionListener>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<SuggestionListener>) = search(p1)

    @Suppress("UNUSED_PARAMETER")
    fun search(callback: AnkoAsyncContext<SuggestionListener>) {
        val activity = owner.activity
        // UI context for the activity; the result is not used
        AnkoContextImpl(activity, activity, false)
        val queryString = query?.itemModel?.text
        // OR IGNORE stores each query once; a repeat is silently skipped.
        owner.database.execSQL("INSERT or IGNORE INTO suggestions VALUES (?);", arrayOf<Any?>(queryString))
        // Any request or body failure yields an empty page, leaving the current cards untouched.
        val html = try {
            val client = owner.activity.client
            val request = Request.Builder().url("${owner.activity.apiUrl}search?keys=${URLEncoder.encode(queryString, "UTF-8")}").build()
            client.newCall(request).execute().body()!!.string()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        if (html != "" && html.contains("mdl-cell")) {
            // The three match lists are paired by index, and the shortest sets the number of cards.
            val links = Regex("href=\"(.+?)\"><img").findAll(html).toList()
            val names = Regex("hreflang=\"ru\">(.+?)</a>").findAll(html).toList()
            val covers = Regex("sites/(.+?)(.jpg|.png)").findAll(html).map { it.value }.toList()
            val found = ArrayList<SearchActivity.Card>()
            for (i in 0 until minOf(covers.size, links.size, names.size)) {
                found.add(SearchActivity.Card(i, (owner.activity.baseUrl + covers[i]).replace(".net", ".org"), links[i].groupValues[1], HtmlUtils.stripHtml(names[i].groupValues[1])))
            }
            // Cards are built off the UI thread; the adapter's list is replaced on it, with the redraw.
            owner.activity.runOnUiThread { owner.activity.cards.run { clear(); addAll(found) }; SuggestionGridRefreshRunnable(this).run() }
        }
    }
}
