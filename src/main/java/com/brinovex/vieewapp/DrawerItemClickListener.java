/*
 * Dispatches clicks on the main navigation drawer by comparing the clicked item with the four
 * items given at construction. History, favorites and about each open their activity, while the
 * update item shows a checking toast and starts CheckVersionLambda on a background thread.
 * CheckVersionLambda reaches the activity through this listener's activity field.
 */
package com.brinovex.vieewapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AsyncKt;

final class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener {
   final MainActivity activity;
   final PrimaryDrawerItem favoritesItem;
   final PrimaryDrawerItem updateItem;
   final PrimaryDrawerItem aboutItem;
   final PrimaryDrawerItem historyItem;

   @Override
   public final boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
      // areEqual is a null-safe equals; an item matching none of the four falls through and does
      // nothing.
      if (Intrinsics.areEqual(drawerItem, this.historyItem)) {
         Activity host = this.activity;
         host.startActivity(new Intent((Context)host, HistoryActivity.class));
      } else if (Intrinsics.areEqual(drawerItem, this.favoritesItem)) {
         Activity host = this.activity;
         host.startActivity(new Intent((Context)host, FavoritesActivity.class));
      } else if (Intrinsics.areEqual(drawerItem, this.aboutItem)) {
         Activity host = this.activity;
         host.startActivity(new Intent((Context)host, AboutUsActivity.class));
      } else if (Intrinsics.areEqual(drawerItem, this.updateItem)) {
         Activity host = this.activity;
         Toast.makeText(host, host.getString(R.string.cnw), Toast.LENGTH_SHORT).show();
         // doAsync runs the lambda on a background executor, so the toast appears first and the
         // network call never blocks the drawer.
         AsyncKt.doAsync(this.activity, null, (Function1)(new CheckVersionLambda(this)));
      }

      // The click is reported as handled for every item, including unmatched ones.
      return true;
   }

   /**
    * The argument order differs from the field order: callers pass history, favorites, about and
    * update in that sequence.
    */
   DrawerItemClickListener(MainActivity activity, PrimaryDrawerItem historyItem, PrimaryDrawerItem favoritesItem, PrimaryDrawerItem aboutItem, PrimaryDrawerItem updateItem) {
      this.activity = activity;
      this.historyItem = historyItem;
      this.favoritesItem = favoritesItem;
      this.aboutItem = aboutItem;
      this.updateItem = updateItem;
   }
}
