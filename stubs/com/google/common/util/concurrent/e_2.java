package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Stand-in for guava's Uninterruptibles (minified as e_2): a(future) is getUninterruptibly. Hands
 * on to the real guava Uninterruptibles.
 */
public final class e_2 {
  private e_2() {
  }

  public static <V> V a(Future<V> future) throws ExecutionException {
    return Uninterruptibles.getUninterruptibly(future);
  }
}
