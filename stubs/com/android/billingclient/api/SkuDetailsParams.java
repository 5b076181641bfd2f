package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsParams, built with
 * {@code SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build()}: which
 * product ids of which type to describe.
 */
public final class SkuDetailsParams {
  final List<String> skus;
  final String type;

  private SkuDetailsParams(List<String> skus, String type) {
    this.skus = skus;
    this.type = type;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Stand-in for SkuDetailsParams.Builder: setSkusList(ids), setType(type), build(). */
  public static final class Builder {
    private List<String> skus;
    private String type;

    public Builder setSkusList(List<String> skus) {
      this.skus = skus;
      return this;
    }

    public Builder setType(String type) {
      this.type = type;
      return this;
    }

    public SkuDetailsParams build() {
      return new SkuDetailsParams(skus, type);
    }
  }
}
