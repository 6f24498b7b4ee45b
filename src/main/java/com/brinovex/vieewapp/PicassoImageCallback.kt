/*
 * Loads an image address, received as a string result, into the activity's image view with
 * Picasso.
 */
package com.brinovex.vieewapp

import android.webkit.ValueCallback
import android.widget.ImageView
import com.squareup.picasso.Picasso

class PicassoImageCallback constructor(private val owner: MediaWebViewClient) : ValueCallback<String> {

    override fun onReceiveValue(html: String?) {
        // The text "null" loads nothing.
        if (html != "null") {
            try {
                // First and last characters are dropped, so a quoted "a.jpg" loads as a.jpg; a
                // null or too-short value throws and is swallowed.
                Picasso.get().load(html!!.substring(1, html.length - 1)).into(owner.activity.findViewById<ImageView>(ViewIds.image))
            } catch (ignored: Exception) {
            }

        }
    }
}
