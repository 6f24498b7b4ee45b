/*
 * Toggles the current page in the favorites table, with host.ref.element holding whether it is
 * saved. On save, the poster is encoded as Base64 PNG and stored with the page URL, a timestamp
 * and the title, and a toast confirms it. On removal, every row for the URL is deleted and the
 * star icon returns.
 */
package com.brinovex.vieewapp

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

internal fun favoriteToggle(host: MediaWebViewClient, view: View?) {
    host.activity.findViewById<Button>(R.id.favorite).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0)

    // A false ref means the page is not saved yet, so this click adds it.
    if (!host.ref.element) {
        host.activity.findViewById<Button>(R.id.favorite).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0)

        host.ref.element = true

        var encodedImage = ""
        val byteArrayOutputStream = ByteArrayOutputStream()

        // If the poster drawable is not a BitmapDrawable, the cast throws, encodedImage stays
        // empty, and the row is still saved.
        try {
            (host.activity.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

            val byteArray = byteArrayOutputStream.toByteArray()
            encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Formatted as hour:minute, then day.month.year, in the device's default locale and time
        // zone.
        val dateFormat = SimpleDateFormat("HH:mm dd.MM.yyyy")
        val calendar = Calendar.getInstance()
        val date = dateFormat.format(calendar.time)

        // Values go in column order: url, image, date, title. OR IGNORE skips the row on a
        // constraint conflict instead of failing.
        host.secondaryDatabase!!.execSQL("INSERT or IGNORE INTO favorites VALUES (?, ?, ?, ?);",
                arrayOf<Any?>(host.activity.url, encodedImage, date, "${host.activity.title}"))

        Toast.makeText(host.activity.applicationContext, host.activity.getString(R.string.atf), Toast.LENGTH_SHORT).show()
    }
    else {

        host.secondaryDatabase!!.execSQL("DELETE FROM favorites WHERE url = ?", arrayOf<Any?>(host.activity.url))
        host.ref.element = false
        host.activity.findViewById<Button>(R.id.favorite).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0)
    }
}

/**
 * The favorite button's click handler; each click runs favoriteToggle.
 */
internal class FavoriteToggle(private val host: MediaWebViewClient) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        favoriteToggle(host, view)
    }
}
