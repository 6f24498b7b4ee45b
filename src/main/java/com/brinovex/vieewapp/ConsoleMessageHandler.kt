/*
 * Turns console log lines from the page in the media WebView into native UI updates. A LOG message
 * of the form name:items refills the activity's voices, seasons or episodes list, rebuilds the
 * shared cards list, notifies the adapter, animates the list card to fit, and records which list
 * is shown. The names ending in 1 only set the current season or episode on its button. A message
 * mentioning VideoBalancer ends loading. heightRef carries the list card's current height between
 * messages, so each animation starts where the previous one ended.
 */
package com.brinovex.vieewapp

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import kotlin.jvm.internal.Ref

class ConsoleMessageHandler internal constructor(private val activity: MediaActivity, private val maxHeight: Int, private val heightRef: Ref.IntRef, private val cards: ArrayList<MediaActivity.Card>, private val cardAdapter: MediaActivity.CardAdapter) : WebChromeClient() {

    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        // Warnings, errors and other levels are ignored here but still go to the default handler
        // below.
        if (message!!.messageLevel().toString() == "LOG") {
            // Page scripts report selector contents as "name:items" log lines
            val strParts = message.message().split(":")
            // Only text with exactly one colon is dispatched. A colon inside any item gives more
            // parts, so that message skips this branch.
            if (strParts.size == 2) {
                when (strParts[0]) {
                    "translations_selector" -> {
                        activity.voices.clear()
                        // The payload's last character is dropped before splitting on newlines.
                        // Each line must hold a '-', and its first two parts become one entry:
                        // "a-1\nb-2\n" gives [a,1] and [b,2].
                        strParts[1].substring(0, strParts[1].length - 1).split("\n").forEach {
                            val split = it.split("-")
                            activity.voices.add(arrayListOf(split[0], split[1]))
                        }
                        activity.setControlsEnabled(true)
                        activity.hideProgress()
                        // The card needs one toPixels(48F) per entry. If that is 96 px, five
                        // entries need 480 px, and with maxHeight 400 the card animates to 400.
                        var newHeight = activity.voices.size * MediaActivity.toPixels(activity, 48F)
                        // The old height is read from heightRef before the next line overwrites
                        // it, so the animation runs from the previous size to the new capped one.
                        activity.animateView(activity.findViewById<CardView>(R.id.cardView3), if (maxHeight > newHeight) newHeight else maxHeight, heightRef.element)
                        heightRef.element = if (maxHeight <= newHeight) maxHeight else newHeight
                        cards.clear()
                        activity.voices.forEach {
                            // Each card keeps its entry's position in the list and shows the
                            // entry's first part.
                            cards.add(MediaActivity.Card(activity.voices.indexOf(it), it[0]))
                        }
                        cardAdapter.notifyDataSetChanged()
                        // shownList records which list the cards now hold: 1 is voices, 2 is
                        // seasons and 3 is episodes.
                        activity.shownList = 1
                    }
                    "seasons_selector" -> {
                        activity.seasons.clear()
                        strParts[1].substring(0, strParts[1].length - 1).split("\n").forEach {
                            val split = it.split("-")
                            activity.seasons.add(arrayListOf(split[0], split[1]))
                        }
                        activity.setControlsEnabled(true)
                        activity.hideProgress()
                        val newHeight = activity.seasons.size * MediaActivity.toPixels(activity, 48F)
                        activity.animateView(activity.findViewById<CardView>(R.id.cardView3), if (maxHeight > newHeight) newHeight else maxHeight, heightRef.element)
                        heightRef.element = if (maxHeight <= newHeight) maxHeight else newHeight
                        cards.clear()
                        activity.seasons.forEach {
                            cards.add(MediaActivity.Card(activity.seasons.indexOf(it), it[0]))
                        }
                        cardAdapter.notifyDataSetChanged()
                        activity.shownList = 2
                    }
                    "episodes_selector" -> {
                        activity.episodes.clear()
                        strParts[1].substring(0, strParts[1].length - 1).split("\n").forEach {
                            val split = it.split("-")
                            activity.episodes.add(arrayListOf(split[0], split[1]))
                        }
                        activity.setControlsEnabled(true)
                        activity.hideProgress()
                        val newHeight = activity.episodes.size * MediaActivity.toPixels(activity, 48F)
                        activity.animateView(activity.findViewById<CardView>(R.id.cardView3), if (maxHeight > newHeight) newHeight else maxHeight, heightRef.element)
                        heightRef.element = if (maxHeight <= newHeight) maxHeight else newHeight
                        cards.clear()
                        activity.episodes.forEach {
                            cards.add(MediaActivity.Card(activity.episodes.indexOf(it), it[0]))
                        }
                        cardAdapter.notifyDataSetChanged()
                        activity.shownList = 3
                    }
                    "translations_selector1" -> {
                    }
                    "seasons_selector1" -> {
                        // The current season is the number of lines left after the last character
                        // is cut: "x\ny\n" gives "2".
                        activity.season = strParts[1].substring(0, strParts[1].length - 1).split("\n").size.toString()
                        activity.findViewById<Button>(R.id.button_season).text = activity.season + " " + activity.getString(R.string.season)
                    }
                    "episodes_selector1" -> {
                        // The episode number is derived the same way as the season above.
                        activity.episode = strParts[1].substring(0, strParts[1].length - 1).split("\n").size.toString()
                        activity.findViewById<Button>(R.id.button_episode).text = activity.episode + " " + activity.getString(R.string.episode)
                    }
                }
            }
            else if (message.message().toString().contains("VideoBalancer")) {
                // Reached only for text that does not split into exactly two parts at ':'.
                activity.requestedList = 0
                // The first time a series' player is ready, its second-level lists set the current
                // season and episode; later reloads keep a picked one.
                if (!activity.isFilm && !activity.isPageFinished) for (list in arrayOf("seasons_selector", "episodes_selector"))
                    activity.findViewById<WebView>(R.id.webview).evaluateJavascript(activity.buildChildListScript(list, true), null)
                activity.isPageFinished = true
                // Films skip the extra view and leave the controls as they are. The progress
                // indicator hides in either case.
                if (!activity.isFilm) {
                    activity.findViewById<LinearLayout>(R.id.view_adv).visibility = View.VISIBLE
                    activity.setControlsEnabled(true)
                }
                activity.hideProgress()
            }
        }
        // Returns the default client's result, so messages handled above are still reported as
        // usual.
        return super.onConsoleMessage(message)
    }
}
