/*
 * Runs after the rewind delay: it hides the rewind label, clears the ripple, shows the player
 * controls, seeks back by the chosen seconds and enables the forward card again.
 */
package com.brinovex.vieewapp

internal class SeekBackRunnable(
    private val owner: DoubleTapSeekListener,
    private val offset: kotlin.jvm.internal.Ref.IntRef
) : Runnable {
    override fun run() {
        owner.activity.findViewById<android.widget.LinearLayout>(ViewIds.bwdl).visibility = android.view.View.INVISIBLE
        val cardView = owner.activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.bwd)
        val ripple = cardView.getForeground() as android.graphics.drawable.RippleDrawable
        
        owner.activity.setRippleColor(ripple, R.color.mtrl_btn_transparent_bg_color)
        owner.activity.findViewById<com.google.android.exoplayer2.ui.PlayerView>(ViewIds.videoplayer).showController()
        
        val playerA = owner.activity.getPlayer()!!
        val playerB = owner.activity.getPlayer()!!
        // The offset is in seconds and the seek is in milliseconds; a 20-second offset at position
        // 65000 seeks to 45000.
        playerA.seekTo(playerB.currentPosition - offset.element * 1000)
        
        // Undoes the disabling done in DoubleTapSeekListener when the rewind was scheduled.
        owner.activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.fwd).setEnabled(true)
    }
}
