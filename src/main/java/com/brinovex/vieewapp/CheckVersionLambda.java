/*
 * Background version check started from the drawer's update item. It fetches a plain-text version
 * from a server with the activity's shared OkHttp client and then posts to the UI thread either
 * NewVersionRunnable, which gets the fetched text, or LatestVersionRunnable. Any network or read
 * failure is only logged, so the user then sees nothing beyond the earlier checking toast.
 */
package com.brinovex.vieewapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.internals.AnkoInternals;

final class CheckVersionLambda extends Lambda implements Function1 {
   final DrawerItemClickListener parent;

   public final void checkVersion(AnkoAsyncContext<MainActivity> receiver) {
      Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");

      try {
         OkHttpClient client = this.parent.activity.getHttpClient();
         Request.Builder builder = new Request.Builder();
         builder.url("http://version-api.example/apps/version?name=android");
         // execute() blocks until the response arrives, which is allowed here because doAsync runs
         // this off the main thread.
         ResponseBody body = client.newCall(builder.build()).execute().body();
         if (body != null) {
            // string() reads the whole body into memory.
            String response = body.string();
            // A non-empty answer that differs from this build's version and is no error text means an update exists
            if (((CharSequence)response).length() != 0 && !Intrinsics.areEqual((Object)response, (Object)"2.2.2") && !StringsKt.contains((CharSequence)response, (CharSequence)"rror", false)) {
               // E.g. an answer of 3.0.0 leads to NewVersionRunnable, while an empty body, the
               // current version literal or any text containing "rror" (such as Error or error)
               // leads to LatestVersionRunnable.
               MainActivity activity = this.parent.activity;
               AnkoInternals companion = AnkoInternals.INSTANCE;
               AnkoContext uiContext = (AnkoContext)new AnkoContextImpl<>(activity, activity, false);
               this.parent.activity.runOnUiThread((Runnable)(new NewVersionRunnable(this, response)));
               return;
            }

            MainActivity activity = this.parent.activity;
            AnkoInternals companion = AnkoInternals.INSTANCE;
            AnkoContext uiContext = (AnkoContext)new AnkoContextImpl<>(activity, activity, false);
            this.parent.activity.runOnUiThread((Runnable)(new LatestVersionRunnable(this)));
            return;
         }

         Intrinsics.throwNpe();
      } catch (Exception exception) {
         exception.printStackTrace();
         return;
      }

      throw null;
   }

   CheckVersionLambda(DrawerItemClickListener parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object invoke(Object receiver) {
      this.checkVersion((AnkoAsyncContext)receiver);
      return Unit.INSTANCE;
   }
}
