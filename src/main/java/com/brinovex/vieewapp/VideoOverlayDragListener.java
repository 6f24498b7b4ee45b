/*
 * Lets the user drag a floating view. On each move event it sets the window's x and y from the
 * finger's raw screen position minus half the stored offsets, then applies them through the
 * activity's overlay WindowManager. Other touch actions return false, which leaves them to the
 * view's own handling.
 */
package com.brinovex.vieewapp;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

final class VideoOverlayDragListener implements View.OnTouchListener {
   final VideoPlayerActivity activity;
   final double touchOffsetX;
   final double touchOffsetY;
   final WindowManager.LayoutParams params;

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      Intrinsics.checkExpressionValueIsNotNull(event, "event");
      // Division binds first: rawX 500 and touchOffsetX 200 give 500 - 100 = 400. The later int
      // cast truncates, so 400.9 becomes 400.
      double x = (double)event.getRawX() - this.touchOffsetX / (double)2;
      double y = (double)event.getRawY() - this.touchOffsetY / (double)2;
      int action = event.getAction();
      // 2 is MotionEvent.ACTION_MOVE
      if(action != 2) {
         return false;
      } else {
         WindowManager.LayoutParams layoutParams = this.params;
         layoutParams.x = (int)x;
         layoutParams.y = (int)y;
         WindowManager windowManager = this.activity.getOverlayWindowManager();
         if(windowManager != null) {
            windowManager.updateViewLayout(this.activity.getFloatingView(), (ViewGroup.LayoutParams)this.params);
            return true;
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      }
   }

   VideoOverlayDragListener(VideoPlayerActivity activity, double touchOffsetX, double touchOffsetY, WindowManager.LayoutParams params) {
      this.activity = activity;
      this.touchOffsetX = touchOffsetX;
      this.touchOffsetY = touchOffsetY;
      this.params = params;
   }
}
