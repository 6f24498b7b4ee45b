/*
 * Sets the activity title from a page script's JSON-quoted string result, leaving it unchanged
 * when the script returned null.
 */
package com.brinovex.vieewapp

import android.webkit.ValueCallback

internal class TitleCallback(private val host : MediaWebViewClient) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        when (value) {
            "null" -> return
            else -> {
                host.activity.title = value!!.substring(1, value.length - 1)
            }
        }
    }

}
