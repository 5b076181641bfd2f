package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the application context that Firebase keeps once it is started (the SDK gets it
 * from its start-up provider). Here the first Firebase call that has a context,
 * FirebaseAnalytics.getInstance, records it, and the remote config reads it from here.
 */
public final class FirebaseContext {
  private static Context applicationContext;

  private FirebaseContext() {
  }

  public static void set(Context context) {
    applicationContext = context.getApplicationContext();
  }

  public static Context get() {
    return applicationContext;
  }
}
