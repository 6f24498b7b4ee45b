/*
 * Steers the media screen's WebView through a two-stage load and filters its traffic. While the
 * activity is not ready, each finished page runs scraping scripts whose results go to callbacks;
 * until loading is set, it also schedules a reload and checks for a player. shouldInterceptRequest
 * runs off the main thread: it blanks matched URLs, records the frame URL and sets loading, starts
 * the player on the first stream request, and replays some requests through OkHttp. The next
 * finished page loads the frame URL, marks the activity ready and enables favorites; later pages
 * only check for a block notice.
 */
package com.brinovex.vieewapp;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import java.io.InputStream;

public final class MediaWebViewClient extends WebViewClient {
   final MediaActivity activity;
   final OkHttpClient client;
   final SQLiteDatabase database;
   final Ref.BooleanRef ref;
   final SQLiteDatabase secondaryDatabase;

   @Override
   public void onPageFinished(WebView view, String url) {
      // Each script's result reaches its callback later on the main thread, so a callback from
      // this pass may already see ready set below. The rating script turns a width of "73%" into
      // "73". The image script yields the src of the first img whose src contains
      // "sites/default/", or an empty string.
      if(!MediaActivity.isReady(this.activity)) {
         ((WebView)this.activity.findViewCached(ViewIds.webview)).evaluateJavascript("document.getElementsByClassName(\"field-seasons\")[0].innerText.toString()", (ValueCallback)(new ScriptResultCallback(this)));
         ((WebView)this.activity.findViewCached(ViewIds.webview)).evaluateJavascript("document.getElementById(\"top-title\").innerText", (ValueCallback)(new TitleCallback(this)));
         ((WebView)this.activity.findViewCached(ViewIds.webview)).evaluateJavascript("document.getElementsByClassName(\"field field--name-body field--type-text-with-summary field--label-hidden field--item\")[0].innerText", (ValueCallback)(new DescriptionCallback(this)));
         ((WebView)this.activity.findViewCached(ViewIds.webview)).evaluateJavascript("document.getElementsByClassName(\"striped\")[0].innerText", (ValueCallback)(new InfoCallback(this)));
         ((WebView)this.activity.findViewCached(ViewIds.webview)).evaluateJavascript("document.getElementsByClassName(\"current-rating\")[0].style.width.replace(\"%\", \"\") ", (ValueCallback)(new RatingCallback(this)));
         ((WebView)this.activity.findViewCached(ViewIds.webview)).evaluateJavascript(" var b = false;\nvar c = \"\";\nArray.from(document.getElementsByTagName(\"img\")).forEach(function(a){if(a.src.indexOf(\"sites/default/\")!= -1 && !b){ b = true; c = a.src}})\nc;", (ValueCallback)(new PicassoImageCallback(this)));
         // Loading is set only when an intercepted request contains "iframe". Until then every
         // finished page schedules a reload of the page URL after 1000 ms and asks whether a
         // no-player element exists.
         if(!MediaActivity.isLoading(this.activity)) {
            (new Handler()).postDelayed((Runnable)(new WebViewLoadUrlTask(this)), 1000L);
            ((WebView)this.activity.findViewCached(ViewIds.webview)).evaluateJavascript("document.getElementById(\"no-player\") != null", (ValueCallback)(new PlayStateCallback(this)));
         }
      }

      // This check comes before setReady below, so it first runs on the page that finishes after
      // the frame URL load. The script yields 1 only when the title is "Blocked content".
      if(MediaActivity.isReady(this.activity)) {
         ((WebView)this.activity.findViewCached(ViewIds.webview)).evaluateJavascript("var a = 1; if(document.getElementsByTagName(\"title\")[0].innerText == \"Blocked content\") a;", (ValueCallback)(new BlockButtonCallback(this, view)));
      }

      // Runs once. It needs an intercepted frame URL, and setting ready turns off both this branch
      // and the scraping above. The frame URL is sent with an Authority header and with the page
      // URL as Referer.
      if(!MediaActivity.isReady(this.activity) && MediaActivity.isLoading(this.activity)) {
         ((WebView)this.activity.findViewCached(ViewIds.webview)).loadUrl(MediaActivity.getUrlBase(this.activity), MapsKt.mapOf(TuplesKt.to("Authority", "moonwalk.cc"), TuplesKt.to("Referer", this.activity.getUrl())));
         MediaActivity.setReady(this.activity, true);
         Button favoriteButton = (Button)this.activity.findViewCached(ViewIds.favorite);
         Intrinsics.checkExpressionValueIsNotNull(favoriteButton, "favorite");
         favoriteButton.setEnabled(true);
         Button clickButton = (Button)this.activity.findViewCached(ViewIds.favorite);
         Intrinsics.checkExpressionValueIsNotNull(clickButton, "favorite");
         // The coroutine click handler is attached in the same pass that enables the button, so it
         // is in place as soon as the button becomes usable.
         Sdk27CoroutinesListenersWithCoroutinesKt.onClick((View)clickButton, new FavoriteToggle(this));
      }

      super.onPageFinished(view, url);
   }

   @Override
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      super.onReceivedHttpError(view, request, errorResponse);
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(request, "request");
      MediaActivity mediaActivity = this.activity;
      // The tests below read this request's own URL. Only the stream request that starts the
      // player is stored as the play URL, so requests on other threads cannot overwrite it.
      String requestUrl = request.getUrl().toString();
      Intrinsics.checkExpressionValueIsNotNull(requestUrl, "request.url.toString()");
      // These requests are answered with an empty body
      if((StringsKt.contains((CharSequence)requestUrl, (CharSequence)"kino50", false) && !StringsKt.contains((CharSequence)requestUrl, (CharSequence)"kino50.org", false) && !StringsKt.contains((CharSequence)requestUrl, (CharSequence)"kino50.top", false)) | StringsKt.contains((CharSequence)requestUrl, (CharSequence)".css", false) | StringsKt.contains((CharSequence)requestUrl, (CharSequence)"vio.to", false) | StringsKt.contains((CharSequence)requestUrl, (CharSequence)"googleapis.com", false) | StringsKt.contains((CharSequence)requestUrl, (CharSequence)"gstatic.com", false) | StringsKt.contains((CharSequence)requestUrl, (CharSequence)"google-analytics.com", false) | StringsKt.contains((CharSequence)requestUrl, (CharSequence)".ico", false) | StringsKt.contains((CharSequence)requestUrl, (CharSequence)"cdn.irsdn.net", false)) {
         return new WebResourceResponse("text/javascript", "UTF-8", (InputStream)null);
      } else {
         if(StringsKt.contains((CharSequence)requestUrl, (CharSequence)"iframe", false)) {
            mediaActivity = this.activity;
            CharSequence playUrl = (CharSequence)requestUrl;
            // The stored URL loses everything from its first "?" up to the first "&n", so
            // "/iframe?a=1&b=2&n=5" becomes "/iframe?n=5". A URL with no "&n" after its "?" is
            // kept whole.
            MediaActivity.setUrlBase(mediaActivity, (new Regex("\\?(.+?)&n")).replace(playUrl, "?n"));
            // With loading set, the next onPageFinished loads this URL and marks the activity
            // ready.
            MediaActivity.setLoading(this.activity, true);
         }

         // Only the first stream playlist or JSON request starts playback. Once the flag is set,
         // later ones fall through to the branches below.
         if((StringsKt.contains((CharSequence)requestUrl, (CharSequence)"index.m3u8", false) || StringsKt.contains((CharSequence)requestUrl, (CharSequence)"mp4.json", false)) && !this.activity.isPlaybackStarted()) {
            MediaActivity.setPlayUrl(this.activity, requestUrl);
            // The player is started through view.post because this callback is not on the main
            // thread. Returning null lets the WebView fetch the stream itself.
            view.post((Runnable)(new StartPlayerRunnable(this)));
            this.activity.setPlaybackStarted(true);
            return null;
         } else if(!Intrinsics.areEqual((Object)request.getMethod(), (Object)"POST") && StringsKt.contains((CharSequence)requestUrl, (CharSequence)"kino50.org", false) && StringsKt.contains((CharSequence)requestUrl, (CharSequence)"kino50.top", false)) {
            try {
               OkHttpClient httpClient = this.client;
               Request.Builder builder = new Request.Builder();
               builder.url(requestUrl);
               builder.method(request.getMethod(), (RequestBody)null);
               builder.headers(Headers.of(request.getRequestHeaders()));
               Response response = httpClient.newCall(builder.build()).execute();
               response.isSuccessful();
               String contentType;
               if(response != null) {
                  contentType = response.header("Content-Type");
               } else {
                  contentType = null;
               }

               // A response without Content-Type throws here, and the catch below then returns
               // null.
               if(contentType == null) {
                  Intrinsics.throwNpe();
               }

               String mimeType;
               Intrinsics.checkExpressionValueIsNotNull(contentType, "response?.header(\"Content-Type\")!!");
               mimeType = contentType;
               // Parameters are cut off: "text/html; charset=UTF-8" gives the MIME type
               // "text/html".
               if(StringsKt.contains((CharSequence)contentType, (CharSequence)";", false)) {
                  mimeType = (String)StringsKt.split((CharSequence)contentType, new String[]{";"}, false, 0).get(0);
               }

               String encoding = response.header("content-encoding", "utf-8");
               if(response != null) {
                  ResponseBody body = response.body();
                  if(body != null) {
                     // The body is handed over unread, so the WebView streams it instead of this
                     // method buffering it.
                     InputStream stream = body.byteStream();
                     return new WebResourceResponse(mimeType, encoding, stream);
                  } else {
                     Intrinsics.throwNpe();
                     throw null;
                  }
               } else {
                  Intrinsics.throwNpe();
                  throw null;
               }
            } catch (Exception ex) {
               // Any failure in the replay is printed, and the null returned below lets the
               // WebView load the request on its own.
               ex.printStackTrace();
            }

            return null;
         } else {
            return super.shouldInterceptRequest(view, request);
         }
      }
   }

   MediaWebViewClient(MediaActivity activity, OkHttpClient client, SQLiteDatabase database, Ref.BooleanRef ref, SQLiteDatabase secondaryDatabase) {
      this.activity = activity;
      this.client = client;
      this.database = database;
      this.ref = ref;
      this.secondaryDatabase = secondaryDatabase;
   }
}
