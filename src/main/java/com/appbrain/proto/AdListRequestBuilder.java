/*
 * Gathers the request info and search text through setters that return the builder for chaining;
 * build hands both to AdListRequest, null for any never set.
 */
package com.appbrain.proto;

/**
 * Builds an AdListRequest.
 */
public final class AdListRequestBuilder {
    private AdRequestInfo requestInfo;
    private String query;

    public AdListRequestBuilder setRequestInfo(AdRequestInfo info) {
        requestInfo = info;
        return this;
    }

    public AdListRequestBuilder setQuery(String q) {
        query = q;
        return this;
    }

    public AdListRequest build() {
        return new AdListRequest(requestInfo, query);
    }
}
