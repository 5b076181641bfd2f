package com.google.firebase.analytics;

import android.content.Context;

import com.google.firebase.FirebaseContext;

/**
 * Stand-in for Firebase Analytics: getInstance(context) starts it. Nothing is logged or sent; it
 * records the application context for the other Firebase stand-ins (see FirebaseContext).
 */
public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    FirebaseContext.set(context);
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }
}
