package com.appbrain.ui;

import android.content.Context;
import android.os.SystemClock;

import com.appbrain.proto.AdListResponse;
import com.appbrain.proto.AdRequestInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fetches and caches ads.
 */
public final class AdFetcher {
    /**
     * Callbacks waiting on the one running fetch; AdFetchTask calls each with the result and then
     * empties the list.
     */
    final List<cmn.Callback> callbacks = new ArrayList<cmn.Callback>();

    private static AdFetcher instance = null;

    /**
     * Created lazily without locking; AdFetchTask writes its cache and callbacks back into this
     * shared instance.
     */
    public static AdFetcher getInstance() {
        if (instance == null) {
            instance = new AdFetcher();
        }
        return instance;
    }

    /**
     * Keeps track of the last chosen app so we can avoid choosing the same one
     * twice in a row.
     */
    private String lastPackage;

    /**
     * Cache of most recent ad responses.
     */
    Map<AdRequestInfo, CacheEntry> cache = new HashMap<AdRequestInfo, CacheEntry>();
    /**
     * Non-null while a fetch runs, so further fetchAd calls only queue their callback; AdFetchTask
     * sets it back to null when done.
     */
    cmn.BackgroundTask pendingRequest;

    /**
     * Picks a random app that is not installed and was not picked last time,
     * weighted by the weight of each app in the response.
     *
     * @return the index of the chosen app, or -1 if none could be chosen
     */
    public final int findUninstalledIndex(Context context,
            AdListResponse r) {
        // The last picked package is left out, so if it is the only uninstalled app the result is
        // -1.
        Set<Integer> possibleIndexes = new HashSet<Integer>();
        for (int i = 0; i < r.getAppCount(); i++) {
            String pkg = r.getPackageName(i);
            if (!pkg.equals(lastPackage) && !cmn.PackageUtils.isInstalled(context, pkg)) {
                possibleIndexes.add(i);
            }
        }

        if (possibleIndexes.isEmpty()) {
            return -1;
        }

        // Each index wins when the running subtraction first drops below zero: with weights 3 and
        // 1, a draw of 2 picks the first and 3 the second.
        int total = 0;
        for (Integer i : possibleIndexes) {
            total += r.getWeight(i);
        }
        total = cmn.RandomUtils.nextInt(total);

        for (Integer i : possibleIndexes) {
            total -= r.getWeight(i);
            if (total < 0) {
                lastPackage = r.getPackageName(i);
                return i;
            }
        }
        // Reached only when the draw is not below the weight sum.
        return -1;
    }

    public final void fetchAd(Context ctx, AdRequestInfo req,
            String query, cmn.Callback callback,
            boolean useCache) {
        CacheEntry entry = cache.get(req);
        // If we have a cached version, serve that until it is too old.
        boolean cached = entry != null && entry.response != null
                && entry.timestamp >= SystemClock.elapsedRealtime() - 420000L;
        // With useCache false the cached entry is ignored and a new request runs.
        if (cached && useCache) {
            if (callback != null) {
                callback.onResult(entry.response);
            }
            return;
        }

        // Add a callback to the list of callbacks to call.
        if (callback != null) {
            callbacks.add(callback);
        }

        // Concurrent calls share one request, even when their request info differs.
        if (pendingRequest != null) {
            // Someone else did the request already, we'll be called at the end.
            return;
        }

        pendingRequest = new AdFetchTask(this, req, query, ctx,
                useCache).execute();
    }
}
