package androidx.multidex;

import android.content.Context;

/**
 * Stand-in for androidx's MultiDex: install(context) installs the secondary dex files.
 * It does nothing: from Android 5 (API 21, this app's minimum) the runtime loads every dex file of
 * the app itself, which is when MultiDex.install does nothing too, and here the classes come from
 * the JVM class path anyway.
 */
public final class MultiDex {
  private MultiDex() {
  }

  public static void install(Context context) {
  }
}
