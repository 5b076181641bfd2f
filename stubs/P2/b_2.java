package P2;

import com.google.common.util.concurrent.internal.InternalFutures;

/**
 * Stand-in for guava's InternalFutures (minified as P2.b_2): a(future) is the future's failure, or
 * null when it has not failed. Hands on to the served failureaccess InternalFutures.
 */
public final class b_2 {
  private b_2() {
  }

  public static Throwable a(a_2 future) {
    return InternalFutures.tryInternalFastPathGetFailure(future);
  }
}
