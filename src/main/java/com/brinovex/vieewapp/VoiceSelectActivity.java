/*
 * Shows a voice picker. onCreate reads the "voices" extra as text and, if it is non-empty, parses
 * it in the background with VoiceParser. The chosen value returns to the caller through
 * VoiceItemClickListener, and findCachedView caches view lookups by id.
 */
package com.brinovex.vieewapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.jetbrains.anko.AsyncKt;

public final class VoiceSelectActivity extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_select);
        // An outside touch does not dismiss this window when it is shown as a dialog.
        setFinishOnTouchOutside(false);
        Intent intent = this.getIntent();
        Bundle extras;
        Object value = intent != null && (extras = intent.getExtras()) != null ? extras.get("voices") : null;
        // String.valueOf turns a missing extra into the text "null", which is not empty and goes
        // on to VoiceParser; only an empty string returns here.
        String voices = String.valueOf(value);
        if (((CharSequence) voices).length() == 0) {
            return;
        }
        AsyncKt.doAsync(this, null, new VoiceParser(this, voices));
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
