package app.firebase.tracing;

import android.os.Trace;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Trace sections around component creation, through android.os.Trace. Sections nest per thread,
 * so each thread keeps its own open names; pop closes the last one opened.
 */
public final class TraceStack {
  private static final ThreadLocal<Deque<String>> OPEN = ThreadLocal.withInitial(ArrayDeque::new);

  private TraceStack() {
  }

  /** Opens a trace section with this name. */
  public static void push(String name) {
    Trace.beginSection(name);
    OPEN.get().push(name);
  }

  /** Closes the last section opened on this thread and returns its name. */
  public static String pop() {
    Trace.endSection();
    return OPEN.get().pop();
  }
}
