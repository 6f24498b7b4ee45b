/*
 * Toggles a card's favorite state on long press. It looks up the card's link in the favorites
 * table, then either inserts a row holding a Base64 PNG of the preview, a timestamp and the title,
 * or deletes the existing row. The title turns yellow for a favorite and back to colorTwo
 * otherwise, matching the color that onBindViewHolder picks from the same query.
 */
package com.brinovex.vieewapp

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

class FavoriteLongClickListener(val adapter: SeriesFragment.CardAdapter,
                                val holder: SeriesFragment.CardAdapter.CardViewHolder,
                                val itemView: View) :
        View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // The link is rewritten to the www host the same way the page parser and onBindViewHolder
        // do it, so the stored url matches later lookups.
        val cardURL = adapter.cards[holder.adapterPosition].link.replace("//kino50", "//www.kino50")

        // use closes the cursor, and moveToFirst is true only when a row matches, so a url already
        // saved goes to the delete branch.
        if (!adapter.fragment.getDatabase()!!.rawQuery("SELECT * FROM favorites WHERE url = ?", arrayOf(cardURL)).use { it.moveToFirst() }) {
            var image = ""

            // If the preview holds no BitmapDrawable yet, the cast throws, the exception is
            // caught, and the row is stored with an empty image.
            try {
                val image1 = ByteArrayOutputStream()
                val preview = itemView.findViewById<ImageView>(R.id.preview)
                val bBitmap = (preview.drawable as BitmapDrawable).bitmap
                bBitmap.compress(Bitmap.CompressFormat.PNG, 100, image1)
                image = Base64.encodeToString(image1.toByteArray(), Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val dateFormat = SimpleDateFormat("HH:mm dd.MM.yyyy")
            val cal = Calendar.getInstance()
            val date = dateFormat.format(cal.time)

            // Together with UNIQUE(url), INSERT or IGNORE leaves an existing row in place instead
            // of failing.
            adapter.fragment.getDatabase()!!.execSQL("INSERT or IGNORE INTO favorites VALUES (?, ?, ?, ?)",
                    arrayOf(cardURL, image, date, itemView.findViewById<TextView>(R.id.media_title).text.toString()))

            Toast.makeText(adapter.fragment.context, adapter.fragment.getString(R.string.atf), Toast.LENGTH_SHORT).show()
            (itemView.findViewById(R.id.media_title) as TextView).setTextColor(ContextCompat.getColor(adapter.context, R.color.yellow))
        } else {
            adapter.fragment.getDatabase()!!.execSQL("DELETE FROM favorites WHERE url = ?", arrayOf(cardURL))
            (itemView.findViewById(R.id.media_title) as TextView).setTextColor(ContextCompat.getColor(adapter.context, R.color.colorTwo))
        }

        // Returning true consumes the long press, so no click is delivered after it.
        return true
    }
}
