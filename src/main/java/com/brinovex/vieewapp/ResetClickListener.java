/*
 * On click, starts ResetActivity from the login activity through an explicit intent without
 * extras, whichever view was clicked.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class ResetClickListener implements View.OnClickListener {
   final LoginActivity activity;

   @Override
   public final void onClick(View view) {
      LoginActivity activity = this.activity;
      Context context = (Context)activity;
      activity.startActivity(new Intent(context, ResetActivity.class));
   }

   ResetClickListener(LoginActivity activity) {
      this.activity = activity;
   }
}
