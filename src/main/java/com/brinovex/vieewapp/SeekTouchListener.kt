/*
 * Turns taps on the video player's forward area into forward skips. Each tap-up cancels any
 * pending runnable on the listener's handler and counts the tap if it came soon enough after the
 * previous one. Once tapCount plus skipCounter reaches 2, it shows the skip amount and schedules
 * SeekRunnable 750 ms later; otherwise it schedules PlayerResetRunnable. A press held longer than
 * the tap timeout resets the tap state and the forward area's look, and onTouch never consumes the
 * event.
 */
package com.brinovex.vieewapp

import android.graphics.drawable.RippleDrawable
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import kotlin.jvm.internal.Ref

internal class SeekTouchListener (@JvmField val activity: VideoPlayerActivity, val skipCounter: Ref.IntRef): View.OnTouchListener {
        private val handler = Handler()
        private var downTime = 0L
        private var tapCount = 0
        private var lastTapTime = 0L

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    downTime = System.currentTimeMillis()
                MotionEvent.ACTION_UP -> {
                    // Clearing all callbacks here means only the last tap in a burst triggers a
                    // seek, because each tap restarts the 750 ms wait.
                    handler.removeCallbacksAndMessages(null)
                    if ( (System.currentTimeMillis() - downTime) > ViewConfiguration.getTapTimeout() ) {
                        val foreground = activity.findCachedView(R.id.fwd) as CardView
                        val rippleDrawable = foreground.getForeground() as RippleDrawable
                        activity.setRippleColor(rippleDrawable, R.color.mtrl_btn_transparent_bg_color)
                        val fwdl = activity.findCachedView(R.id.fwdl) as LinearLayout
                        fwdl.visibility = View.INVISIBLE
                        // A seek cancelled above would have enabled the backward area again.
                        (activity.findCachedView(R.id.bwd) as CardView).isEnabled = true
                        tapCount = 0
                        lastTapTime = 0
                        return false
                    }
                    // Example: with a 300 ms double-tap timeout, the second tap must come within
                    // 550 ms of the first, and from the third tap on the window grows to 1550 ms.
                    if ( tapCount > 0 && (System.currentTimeMillis() - lastTapTime) < (ViewConfiguration.getDoubleTapTimeout() + 250 + if (tapCount >= 2) 1000 else 0) ) {
                        tapCount += 1
                    } else {
                        tapCount = 1
                    }
                    lastTapTime = System.currentTimeMillis()

                    if ( (tapCount + skipCounter.element) >= 2 ) {
                        // change ripple
                        val foreground = activity.findCachedView(R.id.fwd) as CardView
                        val rippleDrawable = foreground.getForeground() as RippleDrawable
                        activity.setRippleColor(rippleDrawable, R.color.ripple_material_dark)

                        // set step skip
                        val m1 = Ref.IntRef()
                        // Example: three taps with skipCounter 0 give (3 - 1 + 0) * 10 = 20
                        // seconds; a single tap with skipCounter 1 also reaches the threshold and
                        // gives 10.
                        m1.element = (tapCount - 1 + skipCounter.element) * 10

                        // show text
                        val fwd_txt = activity.findCachedView(R.id.fwd_time) as TextView
                        fwd_txt.text = ""+m1.element+" секунд"

                        // run skip
                        val fwdl = activity.findCachedView(R.id.fwdl) as LinearLayout
                        fwdl.visibility = View.VISIBLE

                        val bwd = activity.findCachedView(R.id.bwd) as CardView
                        // The backward area stays disabled while a forward skip is pending.
                        bwd.setEnabled(false)
                        handler.postDelayed(SeekRunnable(this, m1), 750L)
                    } else {
                        handler.postDelayed(PlayerResetRunnable(this), ViewConfiguration.getDoubleTapTimeout().toLong())
                    }
                }
            }
            return false
        }
    }
