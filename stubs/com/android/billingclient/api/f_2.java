package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing SkuDetailsParams (minified as f_2), built with
 * {@code f_2.c().b(skuList).c(type).a()}: which product ids of which type to describe.
 */
public final class f_2 {
  final List<String> skus;
  final String type;

  private f_2(List<String> skus, String type) {
    this.skus = skus;
    this.type = type;
  }

  public static a_2 c() {
    return new a_2();
  }

  /** Stand-in for SkuDetailsParams.Builder: b(ids), c(type), a() builds. */
  public static final class a_2 {
    private List<String> skus;
    private String type;

    public a_2 b(List<String> skus) {
      this.skus = skus;
      return this;
    }

    public a_2 c(String type) {
      this.type = type;
      return this;
    }

    public f_2 a() {
      return new f_2(skus, type);
    }
  }
}
