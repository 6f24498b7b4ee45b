/*
 * A RecyclerView whose grid column count follows its width. The constructor reads columnWidth and
 * columnCount from XML attributes and installs a one-span grid layout manager with a span size
 * lookup built from this view. Each onMeasure then divides the measured width by columnWidth and
 * clamps the result between 1 and columnCount, so without a positive columnWidth the grid keeps
 * one column.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {
   private int columnWidth;
   private int columnCount;
   private WrapContentGridLayoutManager layoutManager;
   int spanCount = 1;
   private GridLayoutManager.SpanSizeLookup spanSizeLookup;

   public AutofitRecyclerView(Context context, AttributeSet attributes) {
      super(context, attributes);
      this.readAttributes(context, attributes);
   }

   /**
    * The bounds may come in either order; e.g. clamp(5, 1, 3) gives 3, clamp(0, 3, 1) gives 1 and
    * clamp(2, 1, 3) gives 2.
    */
   public static int clamp(int val, int min, int max) {
      int low = Math.min(min, max);
      int high = Math.max(min, max);
      if (val <= low) {
         val = low;
      }

      return val >= high ? high : val;
   }

   private void readAttributes(Context context, AttributeSet attributes) {
      if (attributes != null) {
         TypedArray array = context.obtainStyledAttributes(attributes, new int[]{android.R.attr.columnWidth, android.R.attr.columnCount});
         // A missing width gives -1, which turns auto-fit off in onMeasure; a missing count gives
         // 999, which acts as the upper clamp bound.
         this.columnWidth = array.getDimensionPixelSize(0, -1);
         this.columnCount = array.getInt(1, 999);
         array.recycle();
      }

      // Created whether or not attributes were given; the grid starts with one span until
      // onMeasure computes more.
      this.layoutManager = new WrapContentGridLayoutManager(this.getContext(), 1);
      this.setLayoutManager(this.layoutManager);
      this.spanSizeLookup = new HeaderSpanSizeLookup(this);
      this.layoutManager.setSpanSizeLookup(this.spanSizeLookup);
   }

   @Override
   protected void onMeasure(int widthSpec, int heightSpec) {
      super.onMeasure(widthSpec, heightSpec);
      // Fit as many columns of the configured width as the measured width allows
      if (this.columnWidth > 0) {
         // E.g. a measured width of 1080 px with columnWidth 300 gives 3 columns; a width of 200
         // gives 0, which is clamped up to 1.
         this.spanCount = clamp(this.getMeasuredWidth() / this.columnWidth, 1, this.columnCount);
         this.layoutManager.setSpanCount(this.spanCount);
      }

   }
}
