package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads MobileAds entry point: initialize(context, listener). There
 * are no ad adapters to start, so initialization completes at once and the listener is called
 * later on the main looper, as the SDK does.
 */
public final class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    AdRuntime.post(() -> listener.onInitializationComplete(new InitializationStatus()));
  }
}
