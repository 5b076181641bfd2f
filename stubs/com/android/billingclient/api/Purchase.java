package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Purchase: a() order id, c() purchase state (a PurchaseState
 * constant), d() purchase token, f() whether it is acknowledged. The stand-in client never makes
 * one; only a test builds one and hands it to {@link a_2#holdPurchaseForTest}.
 */
public final class Purchase {
  /** Purchase states, as c() returns them. */
  public interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }

  private final String orderId;
  private final int purchaseState;
  private final String purchaseToken;
  private boolean acknowledged;

  /** For tests only: a purchase that the stand-in client can hold. */
  public Purchase(String orderId, int purchaseState, String purchaseToken) {
    this.orderId = orderId;
    this.purchaseState = purchaseState;
    this.purchaseToken = purchaseToken;
  }

  public String a() {
    return orderId;
  }

  public int c() {
    return purchaseState;
  }

  public String d() {
    return purchaseToken;
  }

  public boolean f() {
    return acknowledged;
  }

  void acknowledge() {
    acknowledged = true;
  }
}
