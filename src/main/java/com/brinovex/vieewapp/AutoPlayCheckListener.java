package com.brinovex.vieewapp;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

final class AutoPlayCheckListener implements d.f.c.c.b_2 {
   final MainActivity activity;

   @Override
   public final void a(d.f.c.d.a.c_2<Object, RecyclerView.ViewHolder> drawerItem, CompoundButton buttonView, boolean isChecked) {
      // Saved under auto_play_next_video; apply updates the in-memory value at once and writes to
      // disk later.
      PreferenceManager.getDefaultSharedPreferences((Context)this.activity).edit().putBoolean("auto_play_next_video", isChecked).apply();
   }

   AutoPlayCheckListener(MainActivity activity) {
      this.activity = activity;
   }
}
