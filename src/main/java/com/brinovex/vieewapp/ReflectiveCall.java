/*
 * Runnable that invokes the given reflective Method on the Drawable with the single argument
 * false, logging any exception instead of letting it propagate.
 */
package com.brinovex.vieewapp;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

public final class ReflectiveCall implements Runnable {

    @Override
    public void run() {
        try {
            this.method.invoke(this.drawable, false);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    ReflectiveCall(Method method, Drawable drawable) {
        this.method = method;
        this.drawable = drawable;
    }


    final Method method;
    final Drawable drawable;
}
