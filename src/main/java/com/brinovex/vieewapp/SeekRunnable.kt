/*
 * Run for a SeekTouchListener: it hides the forward overlay, resets the forward card's ripple
 * color, shows the player controls, moves playback by the counted seconds and re-enables the
 * backward card.
 */
package com.brinovex.vieewapp

import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.jvm.internal.Ref

internal class SeekRunnable(private val owner: SeekTouchListener, private val seconds: Ref.IntRef) :
    Runnable {
    override fun run() {
        val activity = owner.activity
        activity.findViewById<LinearLayout>(ViewIds.fwdl).visibility = View.INVISIBLE
        val fwd = activity.findViewById<CardView>(ViewIds.fwd)
        val rippleDrawable = fwd.foreground
        activity.setRippleColor(rippleDrawable as RippleDrawable, R.color.mtrl_btn_transparent_bg_color)
        activity.findViewById<PlayerView>(ViewIds.videoplayer).showController()
        // Seconds become milliseconds, so a count of 10 from position 5000 seeks to 15000.
        activity.player!!.seekTo(activity.player!!.currentPosition + seconds.element * 1000)
        val bwd = activity.findViewById<CardView>(ViewIds.bwd)
        bwd.isEnabled = true
    }

}
