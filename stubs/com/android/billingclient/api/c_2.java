package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing BillingFlowParams (minified as c_2), built with
 * {@code c_2.a().b(skuDetails).a()}: the product a purchase flow is for.
 */
public final class c_2 {
  final SkuDetails skuDetails;

  private c_2(SkuDetails skuDetails) {
    this.skuDetails = skuDetails;
  }

  public static Builder a() {
    return new Builder();
  }

  /** Stand-in for BillingFlowParams.Builder: b(details) sets the product, a() builds. */
  public static final class Builder {
    private SkuDetails skuDetails;

    public Builder b(SkuDetails skuDetails) {
      this.skuDetails = skuDetails;
      return this;
    }

    public c_2 a() {
      return new c_2(skuDetails);
    }
  }
}
