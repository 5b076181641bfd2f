package X;

import android.content.Context;

/**
 * Stand-in for androidx MultiDex (minified as X.a_2): l(context) installs the secondary dex files.
 * It does nothing: from Android 5 (API 21, this app's minimum) the runtime loads every dex file of
 * the app itself, which is when MultiDex.install does nothing too, and here the classes come from
 * the JVM class path anyway.
 */
public final class a_2 {
  private a_2() {
  }

  public static void l(Context context) {
  }
}
