/*
 * Handles a pick in the quality popup. If the picked item differs from the current quality, it
 * stores the new quality and builds a media source from the matching URL (extractor-based when
 * isMp4Json, else HLS). It then re-prepares the player without resetting it and moves the check
 * mark. The item ID serves as the quality number, the index into the URL list and the position in
 * the activity's menu, so IDs must equal positions for the marks to land on the right items.
 */
package com.brinovex.vieewapp;

import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class QualityMenuListener implements PopupMenu.OnMenuItemClickListener {
   final VideoPlayerActivity activity;
   /**
    * Quality URL strings; there must be an entry at every item ID the popup can return, or get
    * throws IndexOutOfBoundsException.
    */
   final ArrayList qualities;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      int quality = this.activity.getQuality();
      Intrinsics.checkExpressionValueIsNotNull(item, "item");
      // Picking the quality already in use returns false at once and leaves the stream untouched.
      if(quality != item.getItemId()) {
         // Stored before the source is built, so the activity already reports the new quality
         // while the player is re-prepared.
         this.activity.setQuality(item.getItemId());
         Uri uri;
         MediaSource source;
         // Same source choice as on player errors, but keyed by the picked item ID.
         if(this.activity.isMp4Json()) {
            VideoPlayerActivity activity = this.activity;
            uri = Uri.parse((String)this.qualities.get(item.getItemId()));
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(qualities[item.itemId])");
            source = VideoPlayerActivity.buildExtractorSource(activity, uri);
         } else {
            VideoPlayerActivity activity = this.activity;
            uri = Uri.parse((String)this.qualities.get(item.getItemId()));
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(qualities[item.itemId])");
            source = VideoPlayerActivity.buildHlsSource(activity, uri);
         }

         // A null player ends in Kotlin's NullPointerException before any check mark changes.
         SimpleExoPlayer player = this.activity.getPlayer();
         if(player != null) {
            // Both reset flags are false, so playback carries on from the same position in the new
            // quality.
            player.prepare(source, false, false);
            // Only the chosen quality stays checked
            Menu menu;
            MenuItem menuItem;
            // Each case checks the picked position and unchecks the other three of 0 to 3, so the
            // menu is assumed to hold at least four items. Example: with quality 0, tapping item 2
            // stores 2, prepares qualities[2], checks item 2 and unchecks items 1, 0 and 3.
            switch(item.getItemId()) {
            case 0:
               // getMenu is read again before every access, and any null ends in Kotlin's
               // NullPointerException. The activity must therefore have stored its menu before a
               // quality can be picked.
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               // getItem takes a position, not an ID; in this case both are 0.
               menuItem = menu.getItem(item.getItemId());
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(item.itemId)");
               menuItem.setChecked(true);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(1);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(1)");
               menuItem.setChecked(false);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(2);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(2)");
               menuItem.setChecked(false);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(3);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(3)");
               menuItem.setChecked(false);
               // Returning true tells PopupMenu the pick was handled.
               return true;
            // The clearing order differs between cases but has no effect: each case ends with
            // exactly one of positions 0 to 3 checked.
            case 1:
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(item.getItemId());
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(item.itemId)");
               menuItem.setChecked(true);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(0);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(0)");
               menuItem.setChecked(false);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(2);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(2)");
               menuItem.setChecked(false);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(3);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(3)");
               menuItem.setChecked(false);
               return true;
            case 2:
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(item.getItemId());
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(item.itemId)");
               menuItem.setChecked(true);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(1);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(1)");
               menuItem.setChecked(false);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(0);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(0)");
               menuItem.setChecked(false);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(3);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(3)");
               menuItem.setChecked(false);
               return true;
            // Position 3 is the highest handled; the code never touches the mark of any menu entry
            // past it.
            case 3:
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(item.getItemId());
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(item.itemId)");
               menuItem.setChecked(true);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(1);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(1)");
               menuItem.setChecked(false);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(2);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(2)");
               menuItem.setChecked(false);
               menu = this.activity.getMenu();
               if(menu == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               menuItem = menu.getItem(0);
               Intrinsics.checkExpressionValueIsNotNull(menuItem, "menu!!.getItem(0)");
               menuItem.setChecked(false);
               return true;
            // An ID outside 0 to 3 still stores the quality and re-prepares the player with that
            // URL. It leaves the check marks unchanged and reports the pick as unhandled.
            default:
               return false;
            }
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      } else {
         return false;
      }
   }

   /**
    * qualities is only read in this class, never changed.
    */
   QualityMenuListener(VideoPlayerActivity activity, ArrayList qualities) {
      this.activity = activity;
      this.qualities = qualities;
   }
}
