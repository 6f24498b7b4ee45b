/*
 * A suspend function object used as a coroutine click handler that ignores both arguments and
 * calls NewVersionActivity's static accessDownloadFile.
 */
package com.brinovex.vieewapp

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class DownloadAction(private val activity: NewVersionActivity) : suspend (CoroutineScope, View?) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope, view: View?){
        // Performs no check itself; goes straight to the activity's download.
        NewVersionActivity.accessDownloadFile(activity)
    }
}
