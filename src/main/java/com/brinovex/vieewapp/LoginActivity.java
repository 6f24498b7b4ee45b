/*
 * Login screen that wires its sign-in, reset and sign-up controls to separate click listeners. It
 * exposes an email-format check that those listeners reach through a static accessor.
 */
package com.brinovex.vieewapp;

import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class LoginActivity extends AppCompatActivity {

    // Lets the click listeners reach the private email check
    public static final boolean accessIsEmailValid(LoginActivity activity, CharSequence email) {
        return activity.isEmailValid(email);
    }

    private final boolean isEmailValid(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The thread policy is set to permit everything before the layout loads, so StrictMode
        // does not flag disk or network work on this thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Button) findCachedView(ViewIds.signIn)).setOnClickListener(
                (View.OnClickListener) new LoginClickListener(this));
        ((TextView) findCachedView(ViewIds.reset)).setOnClickListener(
                (View.OnClickListener) new ResetClickListener(this));
        ((Button) findCachedView(ViewIds.signUp)).setOnClickListener(
                (View.OnClickListener) new RegisterClickListener(this));


    }

    // Caches view lookups by id
    private HashMap views;
    public View findCachedView(int idx) {
        // The map is created on the first lookup. A view that is found is stored, so later calls
        // skip findViewById. An id that resolves to null stores null, which is not treated as a
        // hit, so it is searched again each time.
        if (views == null) {
            views = new HashMap();
        }

        View view = (View) views.get(idx);
        if (view == null) {
            view = this.findViewById(idx);
            views.put(idx, view);
        }

        return view;
    }


}
