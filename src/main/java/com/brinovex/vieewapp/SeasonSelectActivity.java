/*
 * Shows a season picker. onCreate reads the "seasons" extra as text and, if it is non-empty,
 * parses it in the background with SeasonParser. findCachedView caches view lookups by id for code
 * that fills the layout.
 */
package com.brinovex.vieewapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.jetbrains.anko.AsyncKt;

public final class SeasonSelectActivity extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_season_select);
        // An outside touch does not dismiss this window when it is shown as a dialog.
        setFinishOnTouchOutside(false);
        Intent intent = this.getIntent();
        Bundle extras;
        Object value = intent != null && (extras = intent.getExtras()) != null ? extras.get("seasons") : null;
        // String.valueOf turns a missing extra into the text "null", which is not empty, so only
        // an empty string stops here.
        String seasons = String.valueOf(value);
        if (((CharSequence) seasons).length() == 0) {
            return;
        }
        AsyncKt.doAsync(this, null, new SeasonParser(this, seasons));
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
