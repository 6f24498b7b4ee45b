/*
 * A task that, when run, hides the rewind layout, shows the player's controls and re-enables the
 * forward card, reaching each view through the owning listener's activity.
 */
package com.brinovex.vieewapp;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

final class PlayerLayoutUpdater implements Runnable {
    final DoubleTapSeekListener owner;

    @Override
    public final void run() {
        LinearLayout rewindLayout = (LinearLayout)this.owner.activity.findCachedView(ViewIds.bwdl);
        Intrinsics.checkExpressionValueIsNotNull(rewindLayout, "bwdl");
        // The value 4 is View.INVISIBLE, so the layout is hidden but still keeps its space.
        rewindLayout.setVisibility(4);
        ((PlayerView)this.owner.activity.findCachedView(ViewIds.videoplayer)).showController();
        CardView forwardCard = (CardView)this.owner.activity.findCachedView(ViewIds.fwd);
        Intrinsics.checkExpressionValueIsNotNull(forwardCard, "fwd");
        forwardCard.setEnabled(true);
    }

    PlayerLayoutUpdater(DoubleTapSeekListener owner) {
        this.owner = owner;
    }
}
