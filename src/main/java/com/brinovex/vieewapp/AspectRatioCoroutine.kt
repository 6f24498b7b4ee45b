/*
 * Cycles the player's aspect-ratio mode when invoked as a suspend view handler, announces the new
 * mode in a toast and saves it in default shared preferences.
 */
package com.brinovex.vieewapp

import android.view.View
import android.widget.Toast
import android.preference.PreferenceManager
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class AspectRatioCoroutine(private val activity: VideoPlayerActivity, private val ratio: Ref.IntRef, private val playerView: PlayerView) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        // The IntRef carries the mode between invocations: applyAspectRatio receives the current
        // value and its return becomes the new one.
        ratio.element = activity.applyAspectRatio(playerView, ratio.element)
        // 0 shows fit, 1 fill, any other value zoom.
        val messageID: Int = when(ratio.element) {
            0 -> R.string.fit
            1 -> R.string.fill
            else -> R.string.zoom
        }
        Toast.makeText(activity, messageID, Toast.LENGTH_SHORT).show()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        prefs.edit().putInt("aspect_ratio", ratio.element).apply()
    }
}
