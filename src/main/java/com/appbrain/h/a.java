package com.appbrain.h;

// The animator that b, c and d belong to.
final class a {
}
