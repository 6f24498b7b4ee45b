package com.brinovex.vieewapp;

import android.os.Bundle;

public final class MiniVideoPlayerActivity extends androidx.appcompat.app.o {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_video_player);
    }

}
