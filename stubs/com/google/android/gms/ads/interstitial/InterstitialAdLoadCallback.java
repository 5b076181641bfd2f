package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: onAdFailedToLoad(error) when the
 * load failed, onAdLoaded(ad) when an interstitial loaded. Both are no-ops unless overridden.
 */
public abstract class InterstitialAdLoadCallback {
  public void onAdFailedToLoad(LoadAdError error) {
  }

  public void onAdLoaded(InterstitialAd ad) {
  }
}
