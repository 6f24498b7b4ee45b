/*
 * Suspend view handler that only calls the activity's requestOverlayPermission, ignoring scope and
 * view.
 */
package com.brinovex.vieewapp

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class HideControlsCoroutine(private val activity: VideoPlayerActivity) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        activity.requestOverlayPermission()
    }
}
