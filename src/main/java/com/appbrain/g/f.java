package com.appbrain.g;

// The mode kept by d and b; INTEGRITY_ONLY is the default.
public enum f {
  /**
   * Declared first, so its ordinal is 0.
   */
  INTEGRITY_ONLY,
  FULL
}
