/*
 * Runs AdExample against the Robolectric application, printing to standard output. It then drains
 * the main looper every 10 ms until AdFetcher has no pending request or 5 seconds have passed.
 */
package com.appbrain.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs AdExample; only with mvn -q test -Dtest=AdExampleRun. */
@RunWith(RobolectricTestRunner.class)
public class AdExampleRun {
    @Test
    public void run() throws InterruptedException {
        AdExample.run(RuntimeEnvironment.getApplication(), System.out);
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(10);
            // Idling runs the main-thread work that was posted while the background fetch
            // finished.
            shadowOf(Looper.getMainLooper()).idle();
        } while (AdFetcher.getInstance().pendingRequest != null
                && System.currentTimeMillis() < end);
    }
}
