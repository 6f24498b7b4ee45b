/*
 * Background task that loads one listing page and turns it into cards. It posts RefreshStarter to
 * the main thread, then fetches baseUrl, path and the page number synchronously with the
 * fragment's OkHttp client. Three regexes pull parallel lists from the HTML: links, titles and
 * image paths. Each card is appended with cardCounter as its id and announced on the main thread
 * through CardInsertedRunner, and RefreshEndRunner is posted at the end.
 */
package com.brinovex.vieewapp

import android.os.Handler
import android.os.Looper
import okhttp3.Request
import org.jetbrains.anko.AnkoAsyncContext

class SeriesPageParser(@JvmField val parent: RefreshSetup) : (AnkoAsyncContext<SeriesFragment>) -> Unit {

    override fun invoke(it: AnkoAsyncContext<SeriesFragment>) {
        Handler(Looper.getMainLooper()).post(RefreshStarter(this))

        if (parent.fragment.isNetworkAvailable) {
            var response = ""
            try {
                // On failure the response stays empty, so no links match and no cards are added.
                response = parent.fragment.client.newCall(Request.Builder().url(parent.fragment.baseUrl + parent.fragment.path + "&page=" + parent.fragment.page).build()).execute().body()!!.string()
            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post(RefreshStopper(this))
            }


            val links = Regex("href=\"(.+?)\"><img").findAll(response).toList()
            if (!links.isEmpty()) {
                val names = Regex("hreflang=\"ru\">(.+?)</a>").findAll(response).toList()
                parent.fragment.page = parent.fragment.page + 1
                val iterator = Regex("sites(.+?)(.jpg|.png)").findAll(response).map {
                    it.value
                }.toList()
                var skipCount = 0

                for (i in iterator.indices) {
                    val string = iterator[i]
                    // Image matches containing .css are skipped, and skipCount keeps the title and
                    // link indexes aligned with the remaining images. For example, if image match
                    // 1 is skipped, image 2 pairs with title 1 and link 1.
                    if (string.contains(".css")) {
                        skipCount++
                    } else {
                        parent.fragment.cards.add(SeriesFragment.Card(parent.fragment.cardCounter,
                                HtmlUtils.stripHtml(names[i - skipCount].groupValues [1]),
                                parent.fragment.baseUrl + string,
                                links[i - skipCount].groupValues [1].replace("//kino50", "//www.kino50")))

                        Handler(Looper.getMainLooper()).post(CardInsertedRunner(this))

                        parent.fragment.cardCounter++
                    }
                }
            }
        }

        Handler(Looper.getMainLooper()).post(RefreshEndRunner(this))
    }
}
