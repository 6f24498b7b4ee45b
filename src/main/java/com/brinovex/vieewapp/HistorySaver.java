package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;

public final class HistorySaver implements Runnable {

    @Override
    public void run() {
        SQLiteDatabase database = this.activity.getDatabase();
        if (database == null) {
            e.e.b.j.a();
            throw null;
        }

        d.e.b.a.N player = this.activity.getPlayer();
        if (player == null) {
            e.e.b.j.a();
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

        activity.getHandler().postDelayed(activity.getUpdateRunnable(), 3000);
    }

    HistorySaver(VideoPlayerActivity activity) {
        this.activity = activity;
    }


    final VideoPlayerActivity activity;
}
