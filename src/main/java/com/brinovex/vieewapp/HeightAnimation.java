/*
 * Animates a view's height from a start value to a target value by rewriting its layout params on
 * every animation frame and requesting a new layout pass.
 */
package com.brinovex.vieewapp;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {

    private int startHeight;
    private final int targetHeight;
    View view;

    public HeightAnimation(View view, int targetHeight, int startHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation truncated toward zero; for example, start 0 and target 250 at
        // interpolated time 0.4 gives a height of 100.
        view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework that the view's bounds change on each frame.
        return true;
    }
}
