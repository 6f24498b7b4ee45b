/*
 * Reduces HTML to plain text with Html.fromHtml, using the API 24 flags overload (0, legacy mode)
 * when it is available.
 */
package com.brinovex.vieewapp;

import android.os.Build;
import android.text.Html;

public class HtmlUtils {
   public static String stripHtml(String html) {
      String text;
      if(Build.VERSION.SDK_INT >= 24) {
         text = Html.fromHtml(html, 0).toString();
      } else {
         text = Html.fromHtml(html).toString();
      }

      return text;
   }
}
