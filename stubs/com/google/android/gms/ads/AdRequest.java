package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest, built with
 * {@code new AdRequest.Builder().build()}. The stand-in request carries no targeting.
 */
public class AdRequest {
  AdRequest() {
  }

  /** Stand-in for AdRequest.Builder: build() builds the request. */
  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
