/*
 * On a "true" result, marks the media screen as loading, swaps the play item's view for the block
 * layout and stops the WebView's current load.
 */
package com.brinovex.vieewapp

import android.content.Context
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.webkit.WebView

class PlayStateCallback constructor(private val owner: MediaWebViewClient) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // Any other value, including null, changes nothing.
        if (value == "true") {
            MediaActivity.setLoading(owner.activity, true)
            owner.activity.menu?.findItem(R.id.action_play)?.actionView = (owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.block_layout, null)
            owner.activity.findViewById<WebView>(ViewIds.webview).stopLoading()
        }
    }
}
