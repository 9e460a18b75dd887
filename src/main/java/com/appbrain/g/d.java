/*
 * Collects field values for a b message and copies them into a new b. Each setter stores a value
 * and sets its presence bit in a. m() copies every value, together with presence bits 0x1 through
 * 0x10000, into a fresh b. The lists s and t are copy-on-write: bits 0x20000 and 0x40000 mean the
 * builder owns a private mutable ArrayList. a(b) merges another message's present fields and lists
 * into this builder.
 */
package com.appbrain.g;

import com.appbrain.b.ag;
import com.appbrain.b.p;
import com.appbrain.b.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Builder for b messages; the bits in a record which fields have been set.
public final class d extends p implements e {

  /**
   * Presence bits 0x1 through 0x10000 follow the order m() copies fields in. 0x20000 and 0x40000
   * mark s and t as owned mutable lists.
   */
  private int a;
  private int b_3;
  private long f_3;
  private boolean h;
  private boolean j;
  private boolean k;
  private int q;
  private Object c = "";
  private com.appbrain.b.f d = com.appbrain.b.f.a;
  private com.appbrain.b.f e = com.appbrain.b.f.a;
  private f g = f.INTEGRITY_ONLY;
  private Object i = "";
  private Object l = "";
  private Object m = "";
  private Object n = "";
  private Object o = "";
  private Object p = "";
  private Object r = "";
  private List s = Collections.emptyList();
  private List t = Collections.emptyList();

  d() {
  }

  /**
   * Builds a b without validating it. Every value is copied whatever its bit, and the bits only
   * feed sMessage.e. Example: after only a(5) and a("x"), a is 0x3, so e is 0x3.
   */
  private b m() {
    b sMessage = new b(this);
    int from_bitField = a;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    sMessage.f_3 = b_3;
    if (((from_bitField & 0x00000002) == 0x00000002)) {
      to_bitField |= 0x00000002;
    }
    sMessage.g = c;
    if (((from_bitField & 0x00000004) == 0x00000004)) {
      to_bitField |= 0x00000004;
    }
    sMessage.h = d;
    if (((from_bitField & 0x00000008) == 0x00000008)) {
      to_bitField |= 0x00000008;
    }
    sMessage.i = e;
    if (((from_bitField & 0x00000010) == 0x00000010)) {
      to_bitField |= 0x00000010;
    }
    sMessage.j = f_3;
    if (((from_bitField & 0x00000020) == 0x00000020)) {
      to_bitField |= 0x00000020;
    }
    sMessage.k = g;
    if (((from_bitField & 0x00000040) == 0x00000040)) {
      to_bitField |= 0x00000040;
    }
    sMessage.l_2 = h;
    if (((from_bitField & 0x00000080) == 0x00000080)) {
      to_bitField |= 0x00000080;
    }
    sMessage.m = i;
    if (((from_bitField & 0x00000100) == 0x00000100)) {
      to_bitField |= 0x00000100;
    }
    sMessage.n = j;
    if (((from_bitField & 0x00000200) == 0x00000200)) {
      to_bitField |= 0x00000200;
    }
    sMessage.o = k;
    if (((from_bitField & 0x00000400) == 0x00000400)) {
      to_bitField |= 0x00000400;
    }
    sMessage.p = l;
    if (((from_bitField & 0x00000800) == 0x00000800)) {
      to_bitField |= 0x00000800;
    }
    sMessage.q = m;
    if (((from_bitField & 0x00001000) == 0x00001000)) {
      to_bitField |= 0x00001000;
    }
    sMessage.r = n;
    if (((from_bitField & 0x00002000) == 0x00002000)) {
      to_bitField |= 0x00002000;
    }
    sMessage.s = o;
    if (((from_bitField & 0x00004000) == 0x00004000)) {
      to_bitField |= 0x00004000;
    }
    sMessage.t = p;
    if (((from_bitField & 0x00008000) == 0x00008000)) {
      to_bitField |= 0x00008000;
    }
    sMessage.u = q;
    if (((from_bitField & 0x00010000) == 0x00010000)) {
      to_bitField |= 0x00010000;
    }
    sMessage.v = r;
    // Freezes s and drops ownership so the message and builder share one read-only list. A later
    // add then copies it through n() instead of altering the built message.
    if (((a & 0x00020000) == 0x00020000)) {
      s = Collections.unmodifiableList(s);
      a = (a & ~0x00020000);
    }
    sMessage.w = s;
    if (((a & 0x00040000) == 0x00040000)) {
      t = Collections.unmodifiableList(t);
      a = (a & ~0x00040000);
    }
    sMessage.x = t;
    sMessage.e = to_bitField;
    return sMessage;
  }

  /**
   * Ensures the builder owns s before any mutation. If s is the shared empty list, or a list
   * frozen by m() or adopted in a merge, it is replaced by a private ArrayList and marked owned.
   */
  private void n() {
    if (!((a & 0x00020000) == 0x00020000)) {
      s = new ArrayList(s);
      a |= 0x00020000;
     }
  }

  /**
   * Same copy-on-write guard as n(), applied to t and bit 0x40000.
   */
  private void o() {
    if (!((a & 0x00040000) == 0x00040000)) {
      t = new ArrayList(t);
      a |= 0x00040000;
     }
  }

  @Override
  public final com.appbrain.b.b a() {
    return f();
  }

  public final d a(int value) {
    a |= 0x00000001;
    b_3 = value;
    return this;
  }

  public final d a(long value) {
    a |= 0x00000010;
    f_3 = value;
    return this;
  }

  public final d a(b other) {
    // Merging the instance returned by b.f() changes nothing, so it returns at once. The check is
    // by identity.
    if (other == b.f()) return this;
    if (other.g()) {
      a(other.h());
    }
    if (other.i()) {
      a |= 0x00000002;
      c = other.g;
    }
    if (other.j()) {
      b(other.k());
    }
    if (other.l()) {
      com.appbrain.b.f value = other.m();
      if (value == null) {
        throw new NullPointerException();
      }
      a |= 0x00000008;
      e = value;
    }
    if (other.n()) {
      a(other.o());
    }
    if (other.p()) {
      a(other.q());
    }
    if (other.r()) {
      boolean value = other.s();
      a |= 0x00000040;
      h = value;
    }
    if (other.t()) {
      a |= 0x00000080;
      i = other.m;
    }
    if (other.v()) {
      boolean value = other.w();
      a |= 0x00000100;
      j = value;
    }
    if (other.x()) {
      boolean value = other.y();
      a |= 0x00000200;
      k = value;
    }
    if (other.z()) {
      a |= 0x00000400;
      l = other.p;
    }
    if (other.A()) {
      a |= 0x00000800;
      m = other.q;
    }
    if (other.B()) {
      a |= 0x00001000;
      n = other.r;
    }
    if (other.C()) {
      a |= 0x00002000;
      o = other.s;
    }
    if (other.D()) {
      a |= 0x00004000;
      p = other.t;
    }
    if (other.E()) {
      b(other.F());
    }
    if (other.G()) {
      a |= 0x00010000;
      r = other.v;
    }
    // Lists are appended, not replaced. An empty builder list adopts other's list directly and
    // clears the ownership bit, so a later add copies it first. Otherwise the builder list is
    // copied if needed and extended; for example, [1] merged with [2,3] gives [1,2,3].
    if (!other.w.isEmpty()) {
      if (s.isEmpty()) {
        s = other.w;
        a = (a & ~0x00020000);
      } else {
        n();
        s.addAll(other.w);
      }
    }
    if (!other.x.isEmpty()) {
      if (t.isEmpty()) {
        t = other.x;
        a = (a & ~0x00040000);
      } else {
        o();
        t.addAll(other.x);
      }
    }
    // Folds other's unknownFields into this builder's through c().a and a.
    a(c().a(other.unknownFields));
    return this;
  }

  public final d a(f value) {
    if (value == null) {
      throw new NullPointerException();
    }
    a |= 0x00000020;
    g = value;
    return this;
  }

  public final d a(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    a |= 0x00000002;
    c = value;
    return this;
  }

  @Override
  public final p b() {
    return f();
  }

  public final d b(int value) {
    a |= 0x00008000;
    q = value;
    return this;
  }

  public final d b(com.appbrain.b.f value) {
    if (value == null) {
      throw new NullPointerException();
    }
    a |= 0x00000004;
    d = value;
    return this;
  }

  public final d c(int value) {
    n();
    s.add(Integer.valueOf(value));
    return this;
  }

  public final d c(com.appbrain.b.f value) {
    if (value == null) {
      throw new NullPointerException();
    }
    o();
    t.add(value);
    return this;
  }

  @Override
  public final Object clone() {
    return f();
  }

  @Override
  public final x d() {
    return g();
  }

  @Override
  public final boolean e() {
    return true;
  }

  /**
   * Copies the builder by building a message and merging it into a new builder. m() freezes s and
   * t, so both builders share them read-only until either adds.
   */
  public final d f() {
    return new d().a(m());
  }

  /**
   * Same as m(), but throws ag when the built message fails its e() check.
   */
  public final b g() {
    b result = m();
    if (!result.e()) {
      throw new ag();
    }
    return result;
  }

  public final boolean h() {
    return ((a & 0x00000010) == 0x00000010);
  }

  /**
   * Clears bit 0x10 and resets the long field to 0.
   */
  public final d i() {
    a = (a & ~0x00000010);
    f_3 = 0L;
    return this;
  }

  public final boolean j() {
    return ((a & 0x00000020) == 0x00000020);
  }

  public final d k() {
    a = (a & ~0x00000020);
    g = f.INTEGRITY_ONLY;
    return this;
  }

}
