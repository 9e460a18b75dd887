/*
 * Holds the values of a built message along with a bit mask e, where bit k (0x1 up to 0x10000)
 * marks the k-th field in declaration order, from f_3 to v, as set. Each has-method tests one bit,
 * and each value getter returns the raw field whether or not its bit is set. The lists w and x
 * carry no bit. The fields are package-private, so the builder and the tests in this package write
 * them directly.
 */
package com.appbrain.g;

import com.appbrain.b.x;

import java.util.Collections;
import java.util.List;

// The message d builds; the bits in e record which fields were set.
public final class b implements x {
  /**
   * Returned by f(); it is built with the private constructor, so e is 0 and every field keeps its
   * declared default.
   */
  private static final b defaultInstance = new b();

  int e;
  int f_3;
  Object g = "";
  com.appbrain.b.f h = com.appbrain.b.f.a;
  com.appbrain.b.f i = com.appbrain.b.f.a;
  long j;
  f k = f.INTEGRITY_ONLY;
  boolean l_2;
  Object m = "";
  boolean n;
  boolean o;
  Object p = "";
  Object q = "";
  Object r = "";
  Object s = "";
  Object t = "";
  int u;
  Object v = "";
  List w = Collections.emptyList();
  List x = Collections.emptyList();
  /**
   * Taken from the builder at construction and never changed here; the shared default instance
   * uses f.a.
   */
  com.appbrain.b.f unknownFields;

  b(d builder) {
    unknownFields = builder.c();
  }

  private b() {
    unknownFields = com.appbrain.b.f.a;
  }

  /**
   * The shared instance with every field at its default and no bit set.
   */
  public static b f() {
    return defaultInstance;
  }

  /**
   * The check d.g() runs; there are no required fields, so it always passes.
   */
  public final boolean e() {
    return true;
  }

  /**
   * Bit 0x1 pairs with h(). If the bit is clear, h() still returns f_3, which is 0 unless written
   * directly.
   */
  public final boolean g() {
    return ((e & 0x00000001) == 0x00000001);
  }

  public final int h() {
    return f_3;
  }

  public final boolean i() {
    return ((e & 0x00000002) == 0x00000002);
  }

  public final boolean j() {
    return ((e & 0x00000004) == 0x00000004);
  }

  public final com.appbrain.b.f k() {
    return h;
  }

  public final boolean l() {
    return ((e & 0x00000008) == 0x00000008);
  }

  public final com.appbrain.b.f m() {
    return i;
  }

  public final boolean n() {
    return ((e & 0x00000010) == 0x00000010);
  }

  public final long o() {
    return j;
  }

  public final boolean p() {
    return ((e & 0x00000020) == 0x00000020);
  }

  public final f q() {
    return k;
  }

  public final boolean r() {
    return ((e & 0x00000040) == 0x00000040);
  }

  public final boolean s() {
    return l_2;
  }

  public final boolean t() {
    return ((e & 0x00000080) == 0x00000080);
  }

  public final boolean v() {
    return ((e & 0x00000100) == 0x00000100);
  }

  public final boolean w() {
    return n;
  }

  public final boolean x() {
    return ((e & 0x00000200) == 0x00000200);
  }

  public final boolean y() {
    return o;
  }

  public final boolean z() {
    return ((e & 0x00000400) == 0x00000400);
  }

  public final boolean A() {
    return ((e & 0x00000800) == 0x00000800);
  }

  public final boolean B() {
    return ((e & 0x00001000) == 0x00001000);
  }

  public final boolean C() {
    return ((e & 0x00002000) == 0x00002000);
  }

  public final boolean D() {
    return ((e & 0x00004000) == 0x00004000);
  }

  public final boolean E() {
    return ((e & 0x00008000) == 0x00008000);
  }

  public final int F() {
    return u;
  }

  public final boolean G() {
    return ((e & 0x00010000) == 0x00010000);
  }
}
