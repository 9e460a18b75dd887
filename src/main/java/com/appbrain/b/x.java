package com.appbrain.b;

// A built message.
public interface x {
}
