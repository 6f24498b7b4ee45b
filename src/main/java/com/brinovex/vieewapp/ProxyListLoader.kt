/*
 * Runs in a background async context to build the proxy list. It downloads a page, pulls an access
 * code from it, uses that code to fetch a plain-text proxy list, stores the lines on the activity
 * and adds cards to the holder's list. Results reach the UI thread as posted runnables:
 * RefreshRunnable on success, ProxyListFailureRunnable if the list request or card building
 * throws, and KeyFailureRunnable when no code was found.
 */
package com.brinovex.vieewapp

import okhttp3.Request
import org.jetbrains.anko.AnkoAsyncContext

internal class ProxyListLoader(@JvmField val holder: ProxyRefreshListener) : (AnkoAsyncContext<ProxyActivity>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<ProxyActivity>) {
        var body = ""

        // If this fetch fails, body stays empty, so the code search also fails and
        // KeyFailureRunnable is posted after StopRefreshRunnable.
        try {
            val activity = holder.activity
            body = activity.getClient()
                .newCall(Request.Builder().url("https://vk.com/hidemy_name_keys").build()).execute().body()!!.string()
        } catch (e:Exception) {
            e.printStackTrace()
            holder.activity.runOnUiThread(StopRefreshRunnable(this))
        }

        var code = ""

        try{
            // The access code is the second 14-digit number found on the page
            val regex = Regex("[0-9]{14}")
            val matches = regex.findAll(body).toList()
            // Index 1 throws when fewer than two matches exist, and the catch leaves code empty.
            code = matches[1].groupValues[0]
        } catch (e:Exception) {
            e.printStackTrace()
        }

        if (code != "") {
            try {
                holder.activity.getClient().newCall(Request.Builder().url("https://hidemyna.me/ru/api/proxylist.php?out=plain&country=AUBYCAUA&maxtime=500&type=hs&code=$code").build())
                    .execute().body()!!.string().apply {
                        holder.activity.setItems(split("\n").toMutableList())
                    }

                // Items containing "1.0" or "1.1" anywhere are skipped, and each card gets the
                // index of the first equal item, so duplicate lines share an index.
                holder.activity.getItems()!!.forEach { i: String ->
                    if (!i.contains("1.0") && !i.contains("1.1"))
                        holder.list.add(
                            ProxyActivity.Card(
                                holder.activity.getItems()!!.indexOf(i),
                                i
                            )
                        )
                }
                holder.activity.runOnUiThread(RefreshRunnable(this))
            } catch (e:Exception) {
                e.printStackTrace()
                holder.activity.runOnUiThread(ProxyListFailureRunnable(this))
            }

        } else
            holder.activity.runOnUiThread(KeyFailureRunnable(this))
    }
}
