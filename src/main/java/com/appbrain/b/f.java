package com.appbrain.b;

import java.util.Arrays;

// Immutable string of bytes.
public final class f {
  /**
   * Shared by every caller; the class never changes an array once it holds it.
   */
  public static final f a = new f(new byte[0]);

  private final byte[] bytes;

  private f(byte[] bytes) {
    this.bytes = bytes;
  }

  /**
   * Returns a new f holding these bytes followed by other's; neither is changed.
   */
  public final f a(f other) {
    byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
    System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
    return new f(joined);
  }
}
