/*
 * Tests AdFetcher's response caching, sharing of a single in-flight request, failure reporting and
 * weighted choice among uninstalled apps. AsyncTask work is queued on a paused executor, so each
 * test decides when the background fetch runs and when its result reaches the callbacks. results
 * records every callback argument in order. AdServerClient.instance is a static hook that one test
 * replaces and tearDown resets.
 */
package com.appbrain.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.appbrain.proto.AdListRequest;
import com.appbrain.proto.AdListResponse;
import com.appbrain.proto.AdRequestInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdFetcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PausedExecutorService background = new PausedExecutorService();
    private final AdFetcher fetcher = new AdFetcher();
    private final AdRequestInfo info = new AdRequestInfo();
    private final List<Object> results = new ArrayList<>();
    /**
     * Appends each delivered value, null included, so both order and count can be checked.
     */
    private final cmn.Callback record = results::add;
    /**
     * Two apps with equal weight, used by the tests that pick apps.
     */
    private final AdListResponse ab = new AdListResponse(new String[] { "a", "b" },
            new int[] { 1, 1 });

    @Before
    public void setUp() {
        // AsyncTask background work now waits in this executor until runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void tearDown() {
        // Clears any replacement client so it cannot reach later tests.
        AdServerClient.instance = null;
    }

    /** Runs the queued background work, then its onPostExecute on the main thread. */
    private int finishFetches() {
        // The count of tasks run lets the tests assert that exactly one fetch happened.
        int ran = background.runAll();
        shadowOf(getMainLooper()).idle();
        return ran;
    }

    private void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(p);
    }

    @Test
    public void fetchesThenServesCacheWhileFreshAndRefetchesWhenStale() {
        fetcher.fetchAd(context, info, "weather", record, true);
        // The first call does not answer synchronously; the answer comes only after the background
        // task runs.
        assertTrue(results.isEmpty());
        assertEquals(1, finishFetches());
        AdListResponse first = (AdListResponse) results.get(0);
        assertEquals(1, first.getAppCount());
        assertEquals("com.example.weather", first.getPackageName(0));

        // At 7 minutes on the looper clock the cached response is still returned synchronously
        // with no new request, but 1 ms later it counts as stale, so freshness ends between those
        // two points.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(7));
        fetcher.fetchAd(context, info, "weather", record, true);
        assertSame(first, results.get(1));
        assertNull(fetcher.pendingRequest);

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        fetcher.fetchAd(context, info, "weather", record, true);
        // The stale call answers only after a new fetch, which yields a different response object.
        assertEquals(2, results.size());
        assertEquals(1, finishFetches());
        assertNotSame(first, results.get(2));
    }

    @Test
    public void callersShareOnePendingRequest() {
        fetcher.fetchAd(context, info, null, record, true);
        // A second caller with another request info and the other flag still joins the pending
        // request, so one fetch serves both with the same object.
        fetcher.fetchAd(context, new AdRequestInfo(), null, record, false);
        assertEquals(1, finishFetches());
        assertEquals(2, results.size());
        assertSame(results.get(0), results.get(1));
        assertNull(fetcher.pendingRequest);
    }

    @Test
    public void failedFetchReachesCallbacksAsNull() {
        // Overrides the package-private fetchAdList so that every fetch throws.
        AdServerClient.instance = new AdServerClient() {
            @Override
            AdListResponse fetchAdList(AdListRequest request) {
                throw new IllegalStateException("server down");
            }
        };
        fetcher.fetchAd(context, info, null, record, true);
        fetcher.fetchAd(context, info, null, record, true);
        finishFetches();
        // The exception reaches every waiting callback as a null result.
        assertEquals(2, results.size());
        assertNull(results.get(0));
        assertNull(results.get(1));
    }

    @Test
    public void picksByWeightAmongUninstalledApps() {
        // c is installed, so its weight of 100 must never be picked.
        install("c");
        AdListResponse r = new AdListResponse(new String[] { "a", "b", "c" },
                new int[] { 9, 1, 100 });
        int[] counts = new int[3];
        // A fresh AdFetcher for each pick keeps the last-picked exclusion out of this test; with
        // weights 9:1 about 900 and 100 picks are expected, and the bounds 800 and 30 leave room
        // for chance.
        for (int i = 0; i < 1000; i++) {
            counts[new AdFetcher().findUninstalledIndex(context, r)]++;
        }
        assertEquals(0, counts[2]);
        assertTrue(counts[0] > 800 && counts[1] > 30);
    }

    @Test
    public void leavesOutTheLastPickedApp() {
        // With two apps and the last pick left out, picks alternate, so each one is 1 − last.
        int last = fetcher.findUninstalledIndex(context, ab);
        for (int i = 0; i < 10; i++) {
            int next = fetcher.findUninstalledIndex(context, ab);
            assertEquals(1 - last, next);
            last = next;
        }
    }

    @Test
    public void noPickWhenEveryAppIsInstalled() {
        install("a");
        install("b");
        assertEquals(-1, fetcher.findUninstalledIndex(context, ab));
    }
}
