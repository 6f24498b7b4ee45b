package com.brinovex.vieewapp;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with tabs; only b moves it, a and c just check tab for null.
 */
public final class TabPagerListener implements TabLayout.OnTabSelectedListener {
   final ViewPager pager;

   @Override
   public void b(TabLayout.Tab tab) {
      e.e.b.j.b(tab, "tab");
      ViewPager viewPager = this.pager;
      e.e.b.j.a(viewPager, "viewPager");
      viewPager.setCurrentItem(tab.c());
   }

   @Override
   public void a(TabLayout.Tab tab) {
      e.e.b.j.b(tab, "tab");
   }

   @Override
   public void c(TabLayout.Tab tab) {
      e.e.b.j.b(tab, "tab");
   }

   TabPagerListener(ViewPager pager) {
      this.pager = pager;
   }
}
