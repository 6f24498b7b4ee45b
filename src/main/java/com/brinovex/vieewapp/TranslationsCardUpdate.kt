/*
 * A suspend function that opens or closes the shared card with the translation list. Unlike the
 * season and episode updaters, it decides whether to fetch by whether the stored voices list is
 * empty, and it gives the WebView script a NoOpCallback, so the script's return value is not
 * handled here. When voices exist, cardView3 is animated from the span stored in spanRef, the new
 * span is stored, and the adapter is refilled. The shown-list marker is 1 while translations are
 * open.
 */
package com.brinovex.vieewapp

internal class TranslationsCardUpdate(
    private val activity: MediaActivity,
    private val availableWidth: Int,
    private val spanRef: kotlin.jvm.internal.Ref.IntRef,
    private val cards: ArrayList<MediaActivity.Card>,
    private val adapter: MediaActivity.CardAdapter
) : suspend (kotlinx.coroutines.CoroutineScope, android.view.View?) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope, view: android.view.View?) {
        val translationsList = MediaActivity.getVoices(activity)
        // With no voices stored yet, this call only starts the fetch, and a later call shows the
        // list.
        if (translationsList.size == 0) {
            activity.findViewById<android.webkit.WebView>(ViewIds.webview).evaluateJavascript(
                activity.buildChildListScript("translations_selector"),
                NoOpCallback.instance
            )
        } else {
            val neededWidth = translationsList.size * MediaActivity.toPixels(activity, 48f)
            // Expand the card with this list, or collapse it when this list is already open
            when (MediaActivity.getShownList(activity)) {
                // A shown list of 1 means translations are shown. From any other state the card opens
                // to min(availableWidth, neededWidth), e.g. 400 px when 480 are needed.
                0, 2, 3 -> {
                    val cardView3 = activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.cardView3)
                    val targetWidth = if (availableWidth > neededWidth) neededWidth else availableWidth
                    val targetSpan = if (availableWidth <= neededWidth) availableWidth else neededWidth
                    // Animates from the span stored by the last update, then keeps the new minimum
                    // for the next one.
                    com.brinovex.vieewapp.MediaActivity.animateView(activity, cardView3, targetWidth, spanRef.element)
                    spanRef.element = targetSpan
                    if (translationsList.size > 0) {
                        cards.clear()
                        for (voice in translationsList) {
                            // Reads the voices again for each entry, and indexOf gives duplicate
                            // voices the index of the first match.
                            val index = MediaActivity.getVoices(activity).indexOf(voice)
                            cards.add(MediaActivity.Card(index, voice[0] as String))
                        }
                        adapter.notifyDataSetChanged()
                    }
                    MediaActivity.setShownList(activity, 1)
                }
                1 -> {
                    val cardView3 = activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.cardView3)
                    val targetSpan = if (availableWidth <= neededWidth) availableWidth else neededWidth
                    // Closing animates from the open size to zero width.
                    com.brinovex.vieewapp.MediaActivity.animateView(activity, cardView3, 0, targetSpan)
                    spanRef.element = 0
                    MediaActivity.setShownList(activity, 0)
                }
                else -> MediaActivity.setShownList(activity, 1)
            }
            // Redraws the scroll view so the resized card is laid out again.
            activity.findViewById<android.view.View>(ViewIds.scrollview).invalidate()
        }
        // Marker 1 is written on both paths, including when only a fetch was started.
        MediaActivity.setRequestedList(activity, 1)
    }
}
