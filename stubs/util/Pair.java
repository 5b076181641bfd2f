package util;

/** Stand-in for a pair class under another name: Android's Pair with a static of. */
public class Pair<F, S> extends android.util.Pair<F, S> {
  public Pair(F first, S second) {
    super(first, second);
  }

  public static <F, S> Pair<F, S> of(F first, S second) {
    return new Pair<>(first, second);
  }
}
