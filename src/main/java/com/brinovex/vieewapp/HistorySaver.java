/*
 * Writes the current playback position into the history_times table, keyed by the activity's URL
 * base, episode and season, replacing any existing row. It then posts the activity's update
 * runnable to run again after 3000 ms.
 */
package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class HistorySaver implements Runnable {

    @Override
    public void run() {
        SQLiteDatabase database = this.activity.getDatabase();
        // A missing database or player throws a NullPointerException instead of skipping the save.
        if (database == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        SimpleExoPlayer player = this.activity.getPlayer();
        if (player == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Values are bound as text, just as the quoted literals were
        database.execSQL(
                "INSERT or REPLACE INTO history_times VALUES (?, ?, ?, ?);",
                new Object[]{
                        String.valueOf(this.activity.getUrlBase()),
                        String.valueOf(this.activity.getEpisode()),
                        String.valueOf(this.activity.getSeason()),
                        String.valueOf(player.getCurrentPosition())
                }
        );

        // The repost only happens after a successful insert; if execSQL throws, nothing is posted
        // and the chain stops.
        activity.getHandler().postDelayed(activity.getUpdateRunnable(), 3000);
    }

    HistorySaver(VideoPlayerActivity activity) {
        this.activity = activity;
    }


    final VideoPlayerActivity activity;
}
