/*
 * Checks the login form on click, in a fixed order. The email goes through LoginActivity's
 * validity accessor first, and the password goes through PasswordValidator only if the email
 * passes. A failing field is marked with an inline EditText error, so each click sets at most one
 * error.
 */
package com.brinovex.vieewapp;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

final class LoginClickListener implements View.OnClickListener {
   final LoginActivity activity;

   @Override
   public final void onClick(View view) {
      EditText emailField = (EditText)this.activity.findCachedView(ViewIds.email);
      Intrinsics.checkNotNullExpressionValue(emailField, "this.email");
      emailField.getText();
      LoginActivity activity = this.activity;
      emailField = (EditText)activity.findCachedView(ViewIds.email);
      Intrinsics.checkNotNullExpressionValue(emailField, "email");
      Editable email = emailField.getText();
      Intrinsics.checkNotNullExpressionValue(email, "email.text");
      // An invalid email ends the check here, so an invalid password is not reported until the
      // email is fixed.
      if(!LoginActivity.accessIsEmailValid(activity, (CharSequence)email)) {
         emailField = (EditText)this.activity.findCachedView(ViewIds.email);
         Intrinsics.checkNotNullExpressionValue(emailField, "email");
         String message = "email not valid";
         emailField.setError((CharSequence)message);
      } else {
         EditText passField = (EditText)this.activity.findCachedView(ViewIds.pass);
         Intrinsics.checkNotNullExpressionValue(passField, "this.pass");
         // An empty field yields an empty string here, which goes to the validator as it is.
         String password = passField.getText().toString();
         if(!PasswordValidator.isValid(password)) {
            passField = (EditText)this.activity.findCachedView(ViewIds.pass);
            Intrinsics.checkNotNullExpressionValue(passField, "pass");
            passField.setError((CharSequence)"pass not valid");
         }
      }

   }

   LoginClickListener(LoginActivity activity) {
      this.activity = activity;
   }
}
