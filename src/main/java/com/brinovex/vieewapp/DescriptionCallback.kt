/*
 * Shows a page script's result as the media description, or a fixed no-description text when the
 * script returned null.
 */
package com.brinovex.vieewapp

import android.webkit.ValueCallback
import android.widget.TextView

internal class DescriptionCallback(private val host: MediaWebViewClient) : ValueCallback<String> {

    override fun onReceiveValue(value: String) {

        when(value) {
            "null" -> {
                host.activity.findViewById<TextView>(R.id.description).text = host.activity.getString(R.string.no_description)
            }
            else -> {
                // The value arrives JSON-quoted, so the outer quotes are cut and escaped \n become
                // real line breaks.
                host.activity.findViewById<TextView>(R.id.description).text = value.substring(1, value.length - 1).replace("\\n", "\n").replace("\n\n", "\n")
            }
        }
    }
}
