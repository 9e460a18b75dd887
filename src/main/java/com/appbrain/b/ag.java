package com.appbrain.b;

// Thrown when a message fails its check on build.
public final class ag extends RuntimeException {
}
