/*
 * A suspend function that opens or closes the shared card with the season list, the same way as
 * the episodes updater but with marker 2. If the requested-list marker is not 2, the seasons are
 * fetched by a WebView script whose result goes to SeasonsRequestedCallback. If it is 2, cardView3
 * is animated and the adapter is refilled. spanRef, the shown-list marker and the adapter are
 * shared with the other list updaters, so opening seasons replaces whichever list was shown.
 */
package com.brinovex.vieewapp

internal class SeasonsCardUpdate(
    @JvmField val activity: MediaActivity,
    private val availableWidth: Int,
    private val spanRef: kotlin.jvm.internal.Ref.IntRef,
    private val cards: ArrayList<MediaActivity.Card>,
    private val adapter: MediaActivity.CardAdapter
) : suspend (kotlinx.coroutines.CoroutineScope, android.view.View?) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope, view: android.view.View?) {
        val requestedList = MediaActivity.getRequestedList(activity)
        // The first call only requests the data, and the marker set at the end lets the next call
        // show it.
        if (requestedList != 2) {
            activity.findViewById<android.webkit.WebView>(ViewIds.webview).evaluateJavascript(
                activity.buildChildListScript("seasons_selector"),
                SeasonsRequestedCallback(this)
            )
        } else {
            val seasonsList = MediaActivity.getSeasons(activity)
            // Needed width grows by toPixels(48f) per season; four seasons at 144 each need 576.
            val neededWidth = seasonsList.size * MediaActivity.toPixels(activity, 48f)
            // Expand the card with this list, or collapse it when this list is already open
            when (MediaActivity.getShownList(activity)) {
                0, 1, 3 -> {
                    val cardView3 = activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.cardView3)
                    // Example: with 1000 available and 576 needed, the card opens to 576.
                    val targetWidth = if (availableWidth > neededWidth) neededWidth else availableWidth
                    // Starts from the stored span, the height the card has now.
                    val targetSpan = spanRef.element
                    com.brinovex.vieewapp.MediaActivity.animateView(activity, cardView3, targetWidth, targetSpan)
                    // The new span is that same minimum, so a later collapse or switch animates
                    // from it.
                    spanRef.element = if (availableWidth <= neededWidth) availableWidth else neededWidth
                    // If there are no seasons, the adapter keeps the cards of the list shown
                    // before.
                    if (seasonsList.size > 0) {
                        cards.clear()
                        for (season in seasonsList) {
                            // Duplicate seasons share the index of the first equal entry, because
                            // that is what indexOf returns.
                            cards.add(MediaActivity.Card(seasonsList.indexOf(season), season[0] as String))
                        }
                        adapter.notifyDataSetChanged()
                    }
                    MediaActivity.setShownList(activity, 2)
                }
                2 -> {
                    val cardView3 = activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.cardView3)
                    val targetSpan = if (availableWidth <= neededWidth) availableWidth else neededWidth
                    com.brinovex.vieewapp.MediaActivity.animateView(activity, cardView3, 0, targetSpan)
                    // A span of 0 means the next opening animates from a closed card.
                    spanRef.element = 0
                    MediaActivity.setShownList(activity, 0)
                }
                else -> MediaActivity.setShownList(activity, 2)
            }
            activity.findViewById<android.view.View>(ViewIds.scrollview).invalidate()
        }
        // Set even when only a fetch was started.
        MediaActivity.setRequestedList(activity, 2)
    }
}
