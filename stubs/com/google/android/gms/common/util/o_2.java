package com.google.android.gms.common.util;

import android.os.Build;

/**
 * Stand-in for the Play services PlatformVersion (minified as o_2): f() is whether the device
 * runs Android O (API 26) or later.
 */
public final class o_2 {
  private o_2() {
  }

  public static boolean f() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }
}
