package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads initialization listener that MobileAds.initialize calls. */
public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus status);
}
