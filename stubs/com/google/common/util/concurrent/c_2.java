package com.google.common.util.concurrent;

/**
 * Stand-in for guava's GwtFuturesCatchingSpecialization (minified as c_2), the superclass of the
 * Futures helpers in b_2. It adds nothing on Android.
 */
abstract class c_2 {
  c_2() {
  }
}
