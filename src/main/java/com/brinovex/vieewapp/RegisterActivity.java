/*
 * Registration screen: its sign-in button closes the screen and its sign-up button gets a listener
 * that does nothing; views come from a lazy id cache.
 */
package com.brinovex.vieewapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class RegisterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((Button)this.findCachedView(ViewIds.signIn)).setOnClickListener((View.OnClickListener)(new RegisterFinishListener(this)));
        ((Button)this.findCachedView(ViewIds.signUp)).setOnClickListener((View.OnClickListener)NoOpClickListener.instance);
    }

    // Caches view lookups by id
    private HashMap views;
    /**
     * A view that is found once is reused; an id that resolves to null is looked up again next
     * time.
     */
    public View findCachedView(int idx) {
        if (views == null) {
            views = new HashMap();
        }

        View view = (View)views.get(idx);
        if (view == null) {
            view = this.findViewById(idx);
            views.put(idx, view);
        }

        return view;
    }

}
