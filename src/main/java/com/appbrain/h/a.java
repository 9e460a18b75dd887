package com.appbrain.h;

// The animator that ShrinkMarginsAnimation, ExpandWidthAnimation and CollapseWidthAnimation
// belong to.
final class a {
}
