package com.appbrain.b;

// Base of message builders.
public abstract class b {
  public abstract b a();
}
