/*
 * Shows an episode picker. onCreate reads the "series" extra as text and, if it is non-empty,
 * parses it in the background with SeriesParser. findCachedView caches view lookups by id for code
 * that fills the layout.
 */
package com.brinovex.vieewapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.jetbrains.anko.AsyncKt;

public final class SeriesSelectActivity extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_select);
        // An outside touch does not dismiss this window when it is shown as a dialog.
        setFinishOnTouchOutside(false);
        Intent intent = this.getIntent();
        Bundle extras;
        Object value = intent != null && (extras = intent.getExtras()) != null ? extras.get("series") : null;
        // A missing extra becomes the text "null" through String.valueOf, so it passes the
        // emptiness check below; only an empty string returns early.
        String series = String.valueOf(value);
        if (((CharSequence) series).length() == 0) {
            return;
        }
        AsyncKt.doAsync(this, null, new SeriesParser(this, series));
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
