package com.android.billingclient.api;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing's SkuDetails: the details of one product. getOriginalJson() is its
 * description as JSON (product id and type).
 */
public final class SkuDetails {
  private final String sku;
  private final String json;

  SkuDetails(String sku, String type) {
    this.sku = sku;
    Map<String, String> fields = new LinkedHashMap<>();
    fields.put("productId", sku);
    fields.put("type", type);
    this.json = new JSONObject(fields).toString();
  }

  String getSku() {
    return sku;
  }

  public String getOriginalJson() {
    return json;
  }
}
