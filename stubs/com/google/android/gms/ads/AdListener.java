package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: banner events, all no-ops unless overridden.
 * onAdLoaded() is called when a banner loaded, onAdFailedToLoad(error) when a load failed.
 * onAdClicked(), onAdClosed() and onAdOpened() are the events of a real ad, which the stand-in's
 * placeholder never raises.
 */
public abstract class AdListener {
  public void onAdClicked() {
  }

  /** The banner failed to load. */
  public void onAdFailedToLoad(LoadAdError error) {
  }

  public void onAdClosed() {
  }

  public void onAdOpened() {
  }

  /** The banner loaded. */
  public void onAdLoaded() {
  }
}
