/*
 * Writes the current page as a history row of URL, poster, timestamp and title, with INSERT or
 * REPLACE overwriting any conflicting row.
 */
package com.brinovex.vieewapp

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

class SaveHistoryRunnable constructor(private val owner: BlockButtonCallback) : Runnable {
    override fun run() {
        try {
            // With no drawable the poster is an empty string; a drawable that is not a
            // BitmapDrawable fails the cast and is caught below.
            val poster = if (owner.owner.activity.findViewById<ImageView>(ViewIds.image).drawable != null) {
                val outputStream = ByteArrayOutputStream()
                val bitmap = (owner.owner.activity.findViewById<ImageView>(ViewIds.image).drawable as BitmapDrawable).bitmap
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
            } else {
                ""
            }
            // Hour and minute, then day.month.year, in the default locale and time zone.
            val formatter = SimpleDateFormat("HH:mm dd.MM.yyyy")
            val calendar = Calendar.getInstance()
            owner.owner.database.execSQL("INSERT or REPLACE INTO history VALUES (?, ?, ?, ?);", arrayOf<Any?>(owner.owner.activity.url, poster, formatter.format(calendar.time), owner.owner.activity.title))
        } catch (ignored: Exception) {
            // Any failure only prints the trace, and no row is written.
            ignored.printStackTrace()
        }
    }
}
