package com.brinovex.vieewapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes drawer clicks by comparing the clicked item with the four items it was built with.
 */
final class DrawerItemClickListener implements d.f.c.k.OnDrawerItemClickListener {
   final MainActivity activity;
   final d.f.c.d.o favoritesItem;
   final d.f.c.d.o updateItem;
   final d.f.c.d.o aboutItem;
   final d.f.c.d.o historyItem;

   @Override
   public final boolean a(View view, int position, d.f.c.d.a.c_2<Object, RecyclerView.ViewHolder> drawerItem) {
      if (e.e.b.j.a(drawerItem, this.historyItem)) {
         Activity host = this.activity;
         host.startActivity(new Intent((Context)host, HistoryActivity.class));
      } else if (e.e.b.j.a(drawerItem, this.favoritesItem)) {
         Activity host = this.activity;
         host.startActivity(new Intent((Context)host, FavoritesActivity.class));
      } else if (e.e.b.j.a(drawerItem, this.aboutItem)) {
         Activity host = this.activity;
         host.startActivity(new Intent((Context)host, AboutUsActivity.class));
      } else if (e.e.b.j.a(drawerItem, this.updateItem)) {
         Activity host = this.activity;
         Toast.makeText((Context)host, (CharSequence)host.getString(R.string.cnw), 0).show();
         // The toast appears first; the version check then reads the activity back from this
         // listener.
         h.a.a.g_2.a(this.activity, null, (e.e.a.l)(new CheckVersionLambda(this)), 1, null);
      }

      // True for every click, including items matching none of the four.
      return true;
   }

   /**
    * Argument order differs from field order; callers pass history, favorites, about, update.
    */
   DrawerItemClickListener(MainActivity activity, d.f.c.d.o historyItem, d.f.c.d.o favoritesItem, d.f.c.d.o aboutItem, d.f.c.d.o updateItem) {
      this.activity = activity;
      this.historyItem = historyItem;
      this.favoritesItem = favoritesItem;
      this.aboutItem = aboutItem;
      this.updateItem = updateItem;
   }
}
