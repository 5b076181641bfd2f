package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's internal plumbing: whether an ad request can reach the
 * network, and delivering ad callbacks on the main looper.
 */
public final class AdRuntime {
  private AdRuntime() {
  }

  /** True while the device's active network is connected, as an ad request needs. */
  public static boolean isOnline(Context context) {
    ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
    NetworkInfo network = manager.getActiveNetworkInfo();
    return network != null && network.isConnected();
  }

  /** Delivers an ad callback later on the main looper, as the SDK does. */
  public static void post(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }

  /** The error an ad load ends with while the device is offline. */
  public static LoadAdError noNetworkError() {
    return new LoadAdError("Network Error: no network connection.");
  }
}
