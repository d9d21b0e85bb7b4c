/*
 * waitFor idles the main looper and then checks the condition, up to 300 times.
 */
package com.next;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds (work from Glide's and the app's threads lands there). */
final class MainLooper {
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Tries are 20 ms apart, so the wait gives up after about six seconds of sleeping and
        // throws AssertionError.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in time");
    }
}
