/*
 * Ends the series picker with the tapped entry's URL as a successful result.
 */
package com.brinovex.vieewapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SeriesItemClickListener implements AdapterView.OnItemClickListener {
   final SeriesListSetup setup;

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      // Returns the URL at the clicked position under "series".
      intent.putExtra("series", (String)this.setup.urls.get(position));
      // The result is set before finish() so that the starting activity receives it.
      this.setup.owner.activity.setResult(Activity.RESULT_OK, intent);
      this.setup.owner.activity.finish();
   }

   SeriesItemClickListener(SeriesListSetup setup) {
      this.setup = setup;
   }
}
