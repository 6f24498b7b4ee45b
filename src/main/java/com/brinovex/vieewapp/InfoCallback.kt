/*
 * Builds the info panel from a page script's string result. Lines split at escaped \n and \t
 * become bold label-and-value HTML rows, which Html.fromHtml renders.
 */
package com.brinovex.vieewapp

import android.os.Build
import android.text.Html
import android.webkit.ValueCallback
import android.widget.TextView

internal class InfoCallback(private val host : MediaWebViewClient) : ValueCallback<String?> {

    override fun onReceiveValue(value: String?) {
        value?.let { it ->
            if (it != "null") {
                try {
                    var info = ""
                    // Cuts the first 11 characters and the closing quote. A shorter value throws
                    // and is caught below, leaving the panel unchanged.
                    var strings = it.substring(11, it.length - 1).split("\\n")

                    strings.forEach {
                        val info_split = it.split("\\t")
                        // Lines without a tab are skipped. "A\tB" becomes "<b>A:</b> B<br>".
                        if (info_split.size > 1) {
                            info += """<b>${info_split[0]}:</b> ${info_split[1]}<br>"""
                        }
                    }

                    // API 24 and above need the mode flag. Older releases use the single-argument
                    // form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        host.activity.findViewById<TextView>(R.id.info).text =
                            Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        host.activity.findViewById<TextView>(R.id.info).text =
                            Html.fromHtml(info)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

}
