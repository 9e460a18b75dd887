package com.appbrain.proto;

/**
 * A request for a list of apps to advertise.
 */
public final class AdListRequest {
    /**
     * Null when the builder never set it.
     */
    private final AdRequestInfo requestInfo;
    private final String query;

    /**
     * Package-private, so requests come only through the builder.
     */
    AdListRequest(AdRequestInfo requestInfo, String query) {
        this.requestInfo = requestInfo;
        this.query = query;
    }

    public static AdListRequestBuilder newBuilder() {
        return new AdListRequestBuilder();
    }

    /**
     * The search text, or null when the request has none.
     */
    public String getQuery() {
        return query;
    }
}
