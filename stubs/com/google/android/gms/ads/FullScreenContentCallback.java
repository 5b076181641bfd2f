package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a shown interstitial,
 * all no-ops unless overridden.
 */
public abstract class FullScreenContentCallback {
  /** The ad was clicked. */
  public void onAdClicked() {
  }

  /** The ad was dismissed. */
  public void onAdDismissedFullScreenContent() {
  }

  /** The ad failed to show. */
  public void onAdFailedToShowFullScreenContent(AdError error) {
  }

  /** The ad recorded an impression. */
  public void onAdImpression() {
  }

  /** The ad was shown. */
  public void onAdShowedFullScreenContent() {
  }
}
