package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClientStateListener: onBillingSetupFinished(result) when the
 * client connected, onBillingServiceDisconnected() when the connection was lost.
 */
public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
