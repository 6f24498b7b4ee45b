/*
 * Shared steps for the activity tests, which run the main looper themselves on the test thread
 * while the app's background threads reach StandInSite in real time. startSite must come before an
 * activity is built. waitFor polls until a condition holds, and settle waits a fixed short time
 * for checks that something did not happen.
 */
package com.brinovex.vieewapp;

import android.os.Looper;
import com.brinovex.vieewapp.site.StandInSite;
import com.squareup.picasso.PicassoProvider;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test steps: the stand-in site and Picasso's provider as the app finds them, and waiting for background work. */
final class TestSupport {
    private TestSupport() {}

    /** Starts the stand-in site (before the app builds its clients) and Picasso's manifest provider. */
    static void startSite() {
        StandInSite.start();
        StandInSite.clearFailures();
        // Registered under the app's authority so that Picasso finds its context the way the app
        // does.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brinovex.vieewapp.com.squareup.picasso");
    }

    /** Runs the main looper until the condition holds (background tasks post their results to it). */
    static void waitFor(String what, BooleanSupplier condition) {
        // The ten-second limit is wall time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs what is due now without moving the looper's clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The pause gives background threads time to work, and an interrupt fails the test.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Lets background work started so far finish and posts run, for checks that something did not happen. */
    static void settle() {
        // 25 rounds of 20 ms make about half a second, and longer work is not waited for.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
