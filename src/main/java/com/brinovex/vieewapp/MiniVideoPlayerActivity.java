/*
 * Screen that only inflates the mini video player layout and attaches no listeners or state of its
 * own.
 */
package com.brinovex.vieewapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class MiniVideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_video_player);
    }

}
