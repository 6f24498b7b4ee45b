/*
 * Ends a seek overlay on the player screen through the SeekTouchListener's activity view cache. It
 * hides the fwdl layout, shows the video player's controller again, and re-enables the bwd card.
 */
package com.brinovex.vieewapp;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ui.PlayerView;

final class PlayerResetRunnable implements Runnable {
    final SeekTouchListener owner;

    PlayerResetRunnable(SeekTouchListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        LinearLayout linearLayout = (LinearLayout) this.owner.activity.findCachedView(ViewIds.fwdl);
        // 4 is View.INVISIBLE, so the layout keeps its space while hidden.
        linearLayout.setVisibility(4);
        ((PlayerView) this.owner.activity.findCachedView(ViewIds.videoplayer)).showController();
        CardView cardView = (CardView) this.owner.activity.findCachedView(ViewIds.bwd);
        cardView.setEnabled(true);
    }
}
