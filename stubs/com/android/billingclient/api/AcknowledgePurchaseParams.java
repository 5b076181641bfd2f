package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseParams, built with
 * {@code AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()}: the token of
 * the purchase to acknowledge.
 */
public final class AcknowledgePurchaseParams {
  private final String purchaseToken;

  private AcknowledgePurchaseParams(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  /** Stand-in for AcknowledgePurchaseParams.Builder: setPurchaseToken(token), build(). */
  public static final class Builder {
    private String purchaseToken;

    public Builder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    public AcknowledgePurchaseParams build() {
      return new AcknowledgePurchaseParams(purchaseToken);
    }
  }
}
