/*
 * A suspend function object, usable as a coroutine click handler, that hands a fixed address to
 * NewVersionActivity's static accessLaunchBrowser and never reads its scope argument.
 */
package com.brinovex.vieewapp

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class BrowserLinkAction(private val activity: NewVersionActivity) : suspend (CoroutineScope, View?) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope, view: View?){
        // The view argument is never read; the fixed address goes to the browser launch.
        NewVersionActivity.accessLaunchBrowser(activity, "https://drive.google.com/uc?authuser=0&id=UPDATE_FILE_ID&export=download")
    }
}
