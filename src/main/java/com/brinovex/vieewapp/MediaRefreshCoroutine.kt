package com.brinovex.vieewapp

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class MediaRefreshCoroutine(private val adapter: MediaActivity.CardAdapter) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        // The view and scope are unused, and any result of getShownList is discarded.
        MediaActivity.getShownList(adapter.activity)
    }
}
