/*
 * Returns the link for the tapped season to the activity that started this screen, then closes it.
 */
package com.brinovex.vieewapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SeasonItemClickListener implements AdapterView.OnItemClickListener {
   final SeasonListSetup setup;

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      // The row index is used directly on the links list, so that list must match the shown rows
      // in order and size.
      intent.putExtra("season", (String)this.setup.seriesList.get(position));
      // The chosen link goes back under "season".
      this.setup.owner.activity.setResult(Activity.RESULT_OK, intent);
      this.setup.owner.activity.finish();
   }

   SeasonItemClickListener(SeasonListSetup setup) {
      this.setup = setup;
   }
}
