package M2;

import com.google.common.base.Preconditions;

/**
 * Stand-in for guava's Preconditions (minified as M2.j_2); hands on to the real guava
 * Preconditions.
 */
public final class j_2 {
  private j_2() {
  }

  /** checkNotNull. */
  public static <T> T h(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  /** checkState with a message template and one argument. */
  public static void o(boolean expression, String errorMessageTemplate, Object errorMessageArg) {
    Preconditions.checkState(expression, errorMessageTemplate, errorMessageArg);
  }
}
