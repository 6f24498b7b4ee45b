package com.brinovex.vieewapp

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ForumLinkAction constructor(private val activity: AboutUsActivity) {
    /**
     * Both parameters are ignored; the page opens through the activity's openUrl.
     */
    suspend fun create(scope: CoroutineScope, view: View?) = activity.openUrl("http://4pda.ru/forum/index.php?showtopic=941639")
}
