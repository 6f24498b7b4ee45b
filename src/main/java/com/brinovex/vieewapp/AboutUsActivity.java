/*
 * Shows an about screen. onCreate inflates the layout, writes the app version label and attaches
 * click actions, each holding this activity, to three buttons. Views are looked up through
 * findCachedView, which memoizes findViewById results by id in a map it creates on first use.
 * openUrlFrom lets code outside the class reach the private openUrl, which fires a VIEW intent and
 * shows a short toast if starting it throws.
 */
package com.brinovex.vieewapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

public final class AboutUsActivity extends AppCompatActivity {
   /**
    * Created on the first findCachedView call; maps each view id to the View found for it,
    * including null results.
    */
   private HashMap viewCache;

   public static final void openUrlFrom(AboutUsActivity activity, String url) {
      activity.openUrl(url);
   }

   private final void openUrl(String url) {
      try {
         // If starting the activity throws, for example when no app can handle the intent, the
         // stack trace is logged and a generic toast is shown instead of crashing.
         this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      } catch (Exception exception) {
         exception.printStackTrace();
         Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_about_us);
      TextView versionView = (TextView)this.findCachedView(ViewIds.version);
      Intrinsics.checkExpressionValueIsNotNull(versionView, "version");
      // The label is the localized prefix followed by a hard-coded version literal, the same
      // literal CheckVersionLambda compares the server answer against.
      versionView.setText((CharSequence)(this.getString(R.string.version_app) + ": 2.2.2"));
      Button fpdaButton = (Button)this.findCachedView(ViewIds.fpda);
      Intrinsics.checkExpressionValueIsNotNull(fpdaButton, "fpda");
      // Anko's coroutine onClick runs the given three-argument function on each click of the
      // button.
      Sdk27CoroutinesListenersWithCoroutinesKt.onClick((View)fpdaButton, (Function3)(new ForumLinkAction(this)));
      Button donateButton = (Button)this.findCachedView(ViewIds.donatepay);
      Intrinsics.checkExpressionValueIsNotNull(donateButton, "donatepay");
      Sdk27CoroutinesListenersWithCoroutinesKt.onClick((View)donateButton, (Function3)(new DonateLinkAction(this)));
      Button vkButton = (Button)this.findCachedView(ViewIds.vk);
      Intrinsics.checkExpressionValueIsNotNull(vkButton, "vk");
      Sdk27CoroutinesListenersWithCoroutinesKt.onClick((View)vkButton, (Function3)(new VkLinkAction(this)));
   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A stored null comes back as null here, so an id that once found no view is looked up again
      // on every call.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
