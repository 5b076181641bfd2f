package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError: the error an ad load fails with. getMessage() is
 * the message.
 */
public class LoadAdError extends AdError {
  public LoadAdError(String message) {
    super(message);
  }
}
