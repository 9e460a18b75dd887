package com.appbrain.g;

// Implemented by d, the builder of b.
public interface e {
}
