/*
 * A Kotlin object whose @JvmStatic functions Java callers reach as plain static methods. The two
 * savers write int indices that VideoPlayerActivity reads back as its starting quality and resize
 * mode.
 */
package com.brinovex.vieewapp

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import okhttp3.OkHttpClient

/**
 * Start-up update check and the drawer's settings writers. The settings go to the default
 * preferences, where MainActivity reads them back on the next start.
 */
object MaterialDialogs {

    /**
     * Runs off the main thread (MainActivity calls it inside doAsync). When the version API names
     * another version, VersionChecker opens the new version screen from activity; otherwise nothing
     * is shown, and a failure is only logged.
     */
    @JvmStatic
    fun showVersionDialog(context: Context, activity: Activity) {
        // A new OkHttpClient is built for every check. check blocks on the network, so this call
        // must stay off the main thread. The context parameter is not read.
        VersionChecker(activity).check(OkHttpClient())
    }

    /** Stores the default quality index under "qualities". */
    @JvmStatic
    fun saveQuality(activity: Activity, quality: Int) {
        // apply writes in the background without reporting failure. VideoPlayerActivity reads this
        // key with 2 as its default.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("qualities", quality).apply()
    }

    /** Stores the default aspect ratio index under "aspect_ratio". */
    @JvmStatic
    fun saveAspectRatio(activity: Activity, aspectRatio: Int) {
        // VideoPlayerActivity reads this back with 0 as its default and maps 0 to fit, 1 to fill
        // and 2 to zoom.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("aspect_ratio", aspectRatio).apply()
    }
}
