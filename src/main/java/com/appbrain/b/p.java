package com.appbrain.b;

// Base of message builders that keeps the unknown fields of the message being built.
public abstract class p extends b {
  /**
   * Starts as the shared empty f, so c() gives non-null unless a(null) is called.
   */
  private f unknownFields = f.a;

  public abstract p b();

  public abstract x d();

  public abstract boolean e();

  // Abstract, so Object.clone() (and with it Cloneable) is never reached.
  @Override
  public abstract Object clone();

  public final f c() {
    return unknownFields;
  }

  protected final void a(f unknownFields) {
    this.unknownFields = unknownFields;
  }
}
