package P2;

import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;

/**
 * Stand-in for guava's InternalFutureFailureAccess (minified as P2.a_2): a future that can report
 * its failure without throwing. It is the served failureaccess class under this name.
 */
public abstract class a_2 extends InternalFutureFailureAccess {
}
