/*
 * Counts quick taps on a view and, once enough have built up, shows a rewind label and schedules a
 * backward seek. Every ACTION_UP first cancels whatever this listener's handler still has pending,
 * so only the delayed action of the latest tap runs: SeekBackRunnable after 750 ms, or
 * PlayerLayoutUpdater after the double-tap timeout. baseOffset is read by reference, so the caller
 * can change it between taps and it adds to the tap count. onTouch always returns false, so
 * touches still reach the view's other handlers.
 */
package com.brinovex.vieewapp

class DoubleTapSeekListener(
    @JvmField internal val activity: VideoPlayerActivity,
    private val baseOffset: kotlin.jvm.internal.Ref.IntRef
) : android.view.View.OnTouchListener {
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * listener.
     */
    private val handler = android.os.Handler()
    private var tapCount = 0
    private var lastTapTime = 0L
    private var downTime = 0L

    override fun onTouch(v: android.view.View, event: android.view.MotionEvent): Boolean {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
            }
            android.view.MotionEvent.ACTION_UP -> {
                // Restarts the wait: a seek or layout update queued by the previous tap is dropped
                // before this tap is counted.
                handler.removeCallbacksAndMessages(null)
                // A press longer than a tap resets the tap series and hides the seek label
                if (System.currentTimeMillis() - downTime > android.view.ViewConfiguration.getTapTimeout()) {
                    val bwdCard = activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.bwd)
                    val ripple = bwdCard.foreground as android.graphics.drawable.RippleDrawable
                    activity.setRippleColor(ripple, R.color.mtrl_btn_transparent_bg_color)
                    val bwdLinear = activity.findViewById<android.widget.LinearLayout>(ViewIds.bwdl)
                    bwdLinear.visibility = android.view.View.INVISIBLE
                    tapCount = 0
                    lastTapTime = 0L
                    return false
                }
                // A tap continues the series only if it comes within the double-tap timeout plus
                // 250 ms, plus another 1000 ms once two taps are counted; with a 300 ms timeout
                // the second tap must come within 550 ms and the third within 1550 ms.
                if (tapCount > 0 && System.currentTimeMillis() - lastTapTime < (android.view.ViewConfiguration.getDoubleTapTimeout() + 250 + if (tapCount >= 2) 1000 else 0)) {
                    tapCount++
                } else {
                    tapCount = 1
                }
                lastTapTime = System.currentTimeMillis()
                // Example: three taps with baseOffset 0 give (3 - 1 + 0) * 10 = 20 seconds, while
                // a single tap with baseOffset 0 falls to the else branch.
                if (tapCount + baseOffset.element >= 2) {
                    val bwdCard = activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.bwd)
                    val ripple = bwdCard.foreground as android.graphics.drawable.RippleDrawable
                    activity.setRippleColor(ripple, R.color.ripple_material_dark)
                    // A fresh holder per tap fixes the value that this tap's SeekBackRunnable will
                    // read.
                    val offset = kotlin.jvm.internal.Ref.IntRef()
                    offset.element = (tapCount - 1 + baseOffset.element) * 10
                    val timeText = activity.findViewById<android.widget.TextView>(ViewIds.bwd_time)
                    timeText.text = "${offset.element} секунд"
                    val bwdLinear = activity.findViewById<android.widget.LinearLayout>(ViewIds.bwdl)
                    bwdLinear.visibility = android.view.View.VISIBLE
                    val fwdCard = activity.findViewById<androidx.cardview.widget.CardView>(ViewIds.fwd)
                    // The forward card stays disabled while a rewind is pending, and
                    // SeekBackRunnable enables it again.
                    fwdCard.setEnabled(false)
                    handler.postDelayed(SeekBackRunnable(this, offset), 750L)
                } else {
                    handler.postDelayed(PlayerLayoutUpdater(this), android.view.ViewConfiguration.getDoubleTapTimeout().toLong())
                }
            }
        }
        return false
    }
}
