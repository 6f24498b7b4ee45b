package com.brinovex.vieewapp;

import android.view.View;
import android.widget.PopupMenu;

final class PopupMenuClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    PopupMenuClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Clicking before the quality menu exists throws NullPointerException instead of doing
        // nothing.
        PopupMenu qualityMenu = VideoPlayerActivity.getQualityMenu(this.activity);
        if (qualityMenu != null) {
            qualityMenu.show();
        } else {
            throw new NullPointerException();
        }
    }
}
