/*
 * Click handler that starts RegisterActivity from the login activity with an explicit intent
 * carrying no extras; the clicked view is ignored.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
   final LoginActivity activity;

   @Override
   public final void onClick(View view) {
      LoginActivity activity = this.activity;
      Context context = (Context)activity;
      activity.startActivity(new Intent(context, RegisterActivity.class));
   }

   RegisterClickListener(LoginActivity activity) {
      this.activity = activity;
   }
}
