/*
 * Persists the drawer's auto-play switch: each toggle writes isChecked to the activity's default
 * shared preferences under the auto_play_next_video key.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

final class AutoPlayCheckListener implements OnCheckedChangeListener {
   final MainActivity activity;

   @Override
   public final void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
      // apply() writes asynchronously, so the listener does not block on disk, and the last toggle
      // wins.
      PreferenceManager.getDefaultSharedPreferences((Context)this.activity).edit().putBoolean("auto_play_next_video", isChecked).apply();
   }

   AutoPlayCheckListener(MainActivity activity) {
      this.activity = activity;
   }
}
