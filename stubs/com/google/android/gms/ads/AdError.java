package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError: an error with a message, as
 * handed to a full-screen ad that could not show.
 */
public class AdError {
  private final String message;

  public AdError(String message) {
    this.message = message;
  }

  /** The error message. */
  public String getMessage() {
    return message;
  }
}
