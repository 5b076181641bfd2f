package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads initialization status handed to the initialization listener.
 * The stand-in starts no ad adapters, so there is nothing to report; no caller reads it.
 */
public final class InitializationStatus {
  InitializationStatus() {
  }
}
