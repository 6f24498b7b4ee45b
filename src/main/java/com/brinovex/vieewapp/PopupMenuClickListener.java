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
        // The quality button stays disabled until the quality menu exists; a click before it
        // would throw NullPointerException.
        PopupMenu qualityMenu = VideoPlayerActivity.getQualityMenu(this.activity);
        if (qualityMenu != null) {
            qualityMenu.show();
        } else {
            throw new NullPointerException();
        }
    }
}
