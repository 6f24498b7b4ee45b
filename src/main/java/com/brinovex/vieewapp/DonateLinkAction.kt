/*
 * Suspend click action that ignores its scope and view and opens a fixed donation page through the
 * about activity.
 */
package com.brinovex.vieewapp

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DonateLinkAction constructor(private val activity: AboutUsActivity) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) = AboutUsActivity.openUrlFrom(activity, "https://donatepay.ru/don/sampleuser")
}
