package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingFlowParams, built with
 * {@code BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()}: the product a
 * purchase flow is for.
 */
public final class BillingFlowParams {
  final SkuDetails skuDetails;

  private BillingFlowParams(SkuDetails skuDetails) {
    this.skuDetails = skuDetails;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Stand-in for BillingFlowParams.Builder: setSkuDetails(details), build(). */
  public static final class Builder {
    private SkuDetails skuDetails;

    public Builder setSkuDetails(SkuDetails skuDetails) {
      this.skuDetails = skuDetails;
      return this;
    }

    public BillingFlowParams build() {
      return new BillingFlowParams(skuDetails);
    }
  }
}
