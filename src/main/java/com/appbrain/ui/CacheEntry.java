/*
 * Holds one cached ad-list response and the elapsed-realtime moment it was stored.
 */
package com.appbrain.ui;

import com.appbrain.proto.AdListResponse;

final class CacheEntry {
    AdListResponse response;
    long timestamp = Long.MIN_VALUE;
}
