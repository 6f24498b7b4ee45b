package com.brinovex.vieewapp

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DonateLinkAction constructor(private val activity: AboutUsActivity) {
    /**
     * Both parameters are ignored; the page opens through the activity's openUrl.
     */
    suspend fun create(scope: CoroutineScope, view: View?) = activity.openUrl("https://donatepay.ru/don/sampleuser")
}
