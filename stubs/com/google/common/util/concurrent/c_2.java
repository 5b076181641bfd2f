package com.google.common.util.concurrent;

/**
 * Stand-in for guava's GwtFuturesCatchingSpecialization, the superclass of the Futures helpers in
 * b_2. It adds nothing on Android. The real class is package-private in this package, so the
 * stand-in keeps its own name.
 */
abstract class c_2 {
  c_2() {
  }
}
