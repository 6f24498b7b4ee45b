/*
 * Runs on the UI thread once VoiceParser is done. It shows the parsed names in the voices list
 * through MenuAdapter and attaches a click listener. The names and values lists are parallel, so
 * row i shows names[i] and returns values[i].
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

final class VoiceListRunnable implements Runnable {
    final ArrayList names;
    final ArrayList values;
    final VoiceParser parent;

    VoiceListRunnable(ArrayList names, ArrayList values, VoiceParser parent) {
        this.names = names;
        this.values = values;
        this.parent = parent;
    }

    @Override
    public final void run() {
        ListView lvm = (ListView) this.parent.activity.findCachedView(ViewIds.voices);
        Context applicationContext = this.parent.activity.getApplicationContext();
        lvm.setAdapter((ListAdapter) (new MenuAdapter(applicationContext, this.names)));
        lvm.setClickable(true);
        lvm.setOnItemClickListener((AdapterView.OnItemClickListener) (new VoiceItemClickListener(this)));
    }
}
