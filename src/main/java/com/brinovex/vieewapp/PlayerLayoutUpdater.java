package com.brinovex.vieewapp;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ui.PlayerView;

final class PlayerLayoutUpdater implements Runnable {
    final DoubleTapSeekListener owner;

    @Override
    public final void run() {
        LinearLayout rewindLayout = (LinearLayout)this.owner.activity.findCachedView(ResourceIds.bwdl);
        e.e.b.j.a(rewindLayout, "bwdl");
        rewindLayout.setVisibility(4);
        ((PlayerView)this.owner.activity.findCachedView(ResourceIds.videoplayer)).a();
        CardView forwardCard = (CardView)this.owner.activity.findCachedView(ResourceIds.fwd);
        e.e.b.j.a(forwardCard, "fwd");
        forwardCard.setEnabled(true);
    }

    PlayerLayoutUpdater(DoubleTapSeekListener owner) {
        this.owner = owner;
    }
}
