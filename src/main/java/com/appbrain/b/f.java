package com.appbrain.b;

import java.util.Arrays;

// Immutable string of bytes.
public final class f {
  public static final f a = new f(new byte[0]);

  private final byte[] b;

  private f(byte[] bytes) {
    b = bytes;
  }

  /**
   * Returns a new f holding these bytes followed by other's; neither is changed.
   */
  public final f a(f other) {
    byte[] joined = Arrays.copyOf(b, b.length + other.b.length);
    System.arraycopy(other.b, 0, joined, b.length, other.b.length);
    return new f(joined);
  }
}
