package com.brinovex.vieewapp

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class HideControlsCoroutine(private val activity: VideoPlayerActivity) : (CoroutineScope, View) -> Unit {
    override fun invoke(p1: CoroutineScope, p2: View) {
        // Both arguments are ignored; a click only requests the overlay permission.
        activity.requestOverlayPermission()
    }
}
