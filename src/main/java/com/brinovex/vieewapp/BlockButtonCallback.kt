/*
 * Handles a string result: when it equals "1", the play menu item's action view becomes an
 * inflated block layout.
 */
package com.brinovex.vieewapp

import android.content.Context
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.webkit.WebView

class BlockButtonCallback constructor(val owner: MediaWebViewClient, private val webView: WebView?) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (value == "1") {
            owner.activity.menu?.findItem(R.id.action_play)?.actionView = (owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.block_layout, null)
        }
        // Runs for every value, queuing the history save on the WebView's thread via post.
        webView!!.post(SaveHistoryRunnable(this))
    }
}
