/*
 * Builds an ad-list request, sends it through AdServerClient in doInBackground, and turns any
 * exception into a null response. onPostExecute then works on the owning AdFetcher's shared state.
 * When caching was asked for, it stores the result under the request key, then clears
 * pendingRequest and hands the response to every queued callback before emptying the queue.
 */
package com.appbrain.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.proto.AdListRequest;
import com.appbrain.proto.AdListRequestBuilder;
import com.appbrain.proto.AdListResponse;
import com.appbrain.proto.AdRequestInfo;

/**
 * Fetches a response from the server on a background thread.
 */
final class AdFetchTask extends cmn.BackgroundTask {
    /**
     * Fetcher whose cache, pendingRequest and callbacks list this task updates when it finishes.
     */
    private final AdFetcher owner;
    /**
     * Serves as the cache key as well as the request info; when it is null, no request info is set
     * on the builder.
     */
    private final AdRequestInfo req;
    private final String query;
    private final Context context;
    /**
     * When false, the result still reaches the callbacks but is not stored.
     */
    private final boolean useCache;

    AdFetchTask(AdFetcher fetcher, AdRequestInfo r, String q,
            Context ctx, boolean cache) {
        owner = fetcher;
        req = r;
        query = q;
        context = ctx;
        useCache = cache;
    }

    @Override
    protected Object doInBackground() {
        AdListResponse response;
        AdListRequestBuilder reqBuilder = AdListRequest.newBuilder();
        if (req != null) {
            reqBuilder.setRequestInfo(req);
        }
        if (!TextUtils.isEmpty(query)) {
            // Only the first 20 characters are sent, so a 25-character query loses its last 5; a
            // null or empty query sends none.
            reqBuilder.setQuery(query.length() > 20 ? query.substring(0, 20) : query);
        }
        try {
            response = AdServerClient.getInstance(context).fetchAdList(reqBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    @Override
    protected void onPostExecute(Object r) {
        AdListResponse response = (AdListResponse) r;
        // elapsedRealtime counts from boot and ignores wall-clock changes, matching the clock
        // fetchAd compares against.
        long now = SystemClock.elapsedRealtime();
        if (useCache) {
            CacheEntry entry = new CacheEntry();
            entry.response = response;
            if (response == null) {
                // A failed request is retried after two minutes.
                // Stored as now - 420000 + 120000, so the 420000 ms check in fetchAd treats it as
                // stale 120000 ms after now.
                entry.timestamp = now - 420000L + 120000L;
            } else {
                entry.timestamp = now;
            }
            owner.cache.put(req, entry);
        }
        // Clearing this lets the next fetchAd call start a fresh task instead of waiting on this
        // one.
        owner.pendingRequest = null;

        for (cmn.Callback callback : owner.callbacks) {
            callback.onResult(response);
        }
        owner.callbacks.clear();
    }
}
