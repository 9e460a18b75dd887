/*
 * Checks that builder d merges only fields whose bit is set and appends lists, that built messages
 * ignore later builder changes, that clones are separate, and that clearing drops a bit and
 * restores the default.
 */
package com.appbrain.g;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class MessageBuilderTest {
  /**
   * Each join makes a distinct f, and f keeps Object's identity equality, so the assertions tell
   * F1, F2 and F3 apart.
   */
  private static final com.appbrain.b.f F1 = com.appbrain.b.f.a.a(com.appbrain.b.f.a);
  private static final com.appbrain.b.f F2 = com.appbrain.b.f.a.a(com.appbrain.b.f.a);
  private static final com.appbrain.b.f F3 = com.appbrain.b.f.a.a(com.appbrain.b.f.a);

  // The 17 bit-guarded fields of b, in bit order 0x1 .. 0x10000.
  private static Object[] values(b m) {
    return new Object[] {m.f_3, m.g, m.h, m.i, m.j, m.k, m.l_2, m.m, m.n, m.o, m.p, m.q, m.r, m.s,
        m.t, m.u, m.v};
  }

  /**
   * Starts from a freshly built message, then writes the fields and mask through package access,
   * so a field can hold a value its bit does not claim.
   */
  private static b message(int bits, Object... v) {
    b m = new d().g();
    m.f_3 = (Integer) v[0]; m.g = v[1]; m.h = (com.appbrain.b.f) v[2]; m.i = (com.appbrain.b.f) v[3];
    m.j = (Long) v[4]; m.k = (f) v[5]; m.l_2 = (Boolean) v[6]; m.m = v[7]; m.n = (Boolean) v[8];
    m.o = (Boolean) v[9]; m.p = v[10]; m.q = v[11]; m.r = v[12]; m.s = v[13]; m.t = v[14];
    m.u = (Integer) v[15]; m.v = v[16];
    m.e = bits;
    return m;
  }

  @Test
  public void mergeCopiesExactlyTheFieldsWhoseBitIsSet() {
    Object[] set = {7, "g", F1, F2, 5L, f.FULL, true, "m", true, true, "p", "q", "r", "s", "t", 9, "v"};
    // What the source holds in its unset fields; the booleans stay false so each getter is told apart.
    Object[] junk = {1, "G", F3, F3, 2L, f.FULL, false, "M", false, false, "P", "Q", "R", "S", "T", 3,
        "V"};
    Object[] none = values(b.f());
    for (int k = 0; k < 17; k++) {
      Object[] source = junk.clone();
      source[k] = set[k];
      // Example: k = 4 sets only bit 0x10 and gives j the value 5L. The merged result must hold 5L
      // there and b.f()'s defaults everywhere else, even though the source carried junk.
      b m = new d().a(message(1 << k, source)).g();
      assertEquals(1 << k, m.e);
      for (int j = 0; j < 17; j++) {
        assertEquals("bit " + k + " field " + j, j == k ? set[j] : none[j], values(m)[j]);
      }
    }
  }

  @Test
  public void mergeOverwritesSetFieldsKeepsOthersAndAppendsLists() {
    d builder = new d().a(4).a("old").c(1).c(F1);
    builder.a(new d().a("new").c(2).c(3).c(F2).g());
    com.appbrain.b.f unknown = builder.c();
    // Merging the default instance, which has no bits set, must return the same builder and keep
    // its unknown fields as the same object.
    assertSame(builder, builder.a(b.f()));
    assertSame(unknown, builder.c());
    b m = builder.g();
    assertEquals(Arrays.asList(1, 2, 3), m.w);
    assertEquals(Arrays.asList(F1, F2), m.x);
    // 0x1 comes from a(4), which the merge keeps since the source left it unset; 0x2 comes from
    // the string, where "new" replaced "old".
    assertEquals(0x3, m.e);
    assertEquals(4, m.h());
    assertEquals("new", m.g);
  }

  @Test
  public void listsAddedToAfterBuildOrMergeDoNotChangeTheMessage() {
    b shared = new d().c(1).g();
    d builder = new d().a(shared);
    b built = builder.c(2).c(F1).g();
    builder.c(3).c(F2);
    assertEquals(Arrays.asList(1), shared.w);
    assertEquals(Arrays.asList(1, 2), built.w);
    assertEquals(Arrays.asList(F1), built.x);
    // The built list is unmodifiable, while the builder keeps its own list and grows to 1, 2, 3.
    assertThrows(UnsupportedOperationException.class, () -> built.w.add(0));
    assertEquals(Arrays.asList(1, 2, 3), builder.g().w);
  }

  @Test
  public void cloneIsEqualAndIndependent() {
    d original = new d().a(1).a("s").b(F1).a(2L).a(f.FULL).b(3).c(4).c(F2);
    d copy = (d) original.clone();
    assertArrayEquals(values(original.g()), values(copy.g()));
    assertEquals(original.g().e, copy.g().e);
    copy.a(9).c(5);
    b m = original.g();
    assertEquals(1, m.h());
    assertEquals(Arrays.asList(4), m.w);
    assertEquals(Arrays.asList(4, 5), copy.g().w);
    assertEquals(Arrays.asList(F2), copy.g().x);
  }

  @Test
  public void clearDropsTheBitAndRestoresTheDefault() {
    d builder = new d().a(5L).a(f.FULL);
    assertTrue(builder.h() && builder.j());
    b m = builder.i().k().g();
    assertFalse(builder.h() || builder.j() || m.n() || m.p());
    assertEquals(0L, m.o());
    assertEquals(f.INTEGRITY_ONLY, m.q());
  }
}
