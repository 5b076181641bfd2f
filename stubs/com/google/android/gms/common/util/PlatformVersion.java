package com.google.android.gms.common.util;

import android.os.Build;

/**
 * Stand-in for Play services' PlatformVersion: isAtLeastO() is whether the device runs Android O
 * (API 26) or later.
 */
public final class PlatformVersion {
  private PlatformVersion() {
  }

  public static boolean isAtLeastO() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }
}
