/*
 * Handles a tap in the voice list. It returns the value at the tapped position to the caller under
 * the "voice" extra with RESULT_OK, then closes the picker. Positions index the values list built
 * alongside the displayed names.
 */
package com.brinovex.vieewapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VoiceItemClickListener implements AdapterView.OnItemClickListener {
    final VoiceListRunnable owner;

    VoiceItemClickListener(VoiceListRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println(position);
        Intent intent = new Intent();
        intent.putExtra("voice", (String) this.owner.values.get(position));
        this.owner.parent.activity.setResult(Activity.RESULT_OK, intent);
        this.owner.parent.activity.finish();
    }
}
