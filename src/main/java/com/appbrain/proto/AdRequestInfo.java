package com.appbrain.proto;

/**
 * Identifies a kind of ad request; the fetcher caches one response per instance.
 */
public final class AdRequestInfo {
}
