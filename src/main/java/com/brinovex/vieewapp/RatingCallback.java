/*
 * Takes the result of a script run in a WebView, reads it as a number, divides it by ten and puts
 * it as a bold rating line above the current text of the owner activity's info view. The old text
 * goes out to HTML and back so its styling survives. Any failure, such as a non-numeric result or
 * a missing view, is printed and leaves the text unchanged.
 */
package com.brinovex.vieewapp;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.webkit.ValueCallback;
import android.widget.TextView;

import kotlin.text.StringsKt;

final class RatingCallback<T> implements ValueCallback<String> {
    final MediaWebViewClient owner;

    RatingCallback(MediaWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(String html) {
        try {
            String content;
            // Html.toHtml and Html.fromHtml with a flags argument exist only from API 24; both
            // branches otherwise do the same work.
            if (Build.VERSION.SDK_INT >= 24) {
                // The result arrives JSON-encoded, so its quotes are stripped first. Example: "87"
                // becomes 87, and integer division gives 8, shown as 8/10.
                String rating = String.valueOf(Integer.parseInt(StringsKt.replace(html, "\"", "", false)) / 10);
                TextView info = (TextView) this.owner.activity.findViewCached(ViewIds.info);
                CharSequence text = info.getText();
                content = "<b>Рейтинг:</b> " + rating + "/10<br>"
                        + Html.toHtml(new SpannableStringBuilder(text), 0);
            } else {
                String rating = String.valueOf(Integer.parseInt(StringsKt.replace(html, "\"", "", false)) / 10);
                TextView info = (TextView) this.owner.activity.findViewCached(ViewIds.info);
                CharSequence text = info.getText();
                content = "<b>Рейтинг:</b> " + rating + "/10<br>"
                        + Html.toHtml(new SpannableStringBuilder(text));
            }
            // Drops the opening paragraph tag that toHtml puts around the old text before the
            // string is parsed back.
            String infoHtml = StringsKt.replace(content, "<p dir=\"ltr\">", "", false);
            if (Build.VERSION.SDK_INT >= 24) {
                TextView info = (TextView) this.owner.activity.findViewCached(ViewIds.info);
                info.setText((CharSequence) Html.fromHtml(infoHtml, 0));
            } else {
                TextView info = (TextView) this.owner.activity.findViewCached(ViewIds.info);
                info.setText((CharSequence) Html.fromHtml(infoHtml));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
