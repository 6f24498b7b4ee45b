package com.brinovex.vieewapp;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the pager in step with tabs; only onTabSelected moves it, the other two just check tab for null.
 */
public final class TabPagerListener implements TabLayout.OnTabSelectedListener {
   final ViewPager pager;

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      Intrinsics.checkParameterIsNotNull(tab, "tab");
      ViewPager viewPager = this.pager;
      Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
      viewPager.setCurrentItem(tab.getPosition());
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
      Intrinsics.checkParameterIsNotNull(tab, "tab");
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      Intrinsics.checkParameterIsNotNull(tab, "tab");
   }

   TabPagerListener(ViewPager pager) {
      this.pager = pager;
   }
}
