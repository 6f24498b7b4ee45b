/*
 * Closes the floating player. It removes the overlay view, moves the player from the floating
 * PlayerView to the activity's videoplayer view, pauses playback and clears isFloatingShown.
 */
package com.brinovex.vieewapp

import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

internal class VideoPlayerSetupCoroutine(private val activity: VideoPlayerActivity, private val playerView: PlayerView?) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        activity.overlayWindowManager!!.removeView(activity.floatingView)
        playerView!!.player = null
        val videoPlayerView = activity.findCachedView(R.id.videoplayer) as PlayerView
        videoPlayerView.player = activity.player
        videoPlayerView.refreshDrawableState()
        activity.player!!.setPlayWhenReady(false)
        activity.isFloatingShown = false
    }

}
