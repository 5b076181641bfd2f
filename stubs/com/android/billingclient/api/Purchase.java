package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's Purchase: getOrderId(), getPurchaseState() (a PurchaseState
 * constant), getPurchaseToken(), isAcknowledged(). The stand-in client never makes one; only a
 * test builds one and hands it to {@link BillingClient#holdPurchaseForTest}.
 */
public final class Purchase {
  /** Purchase states, as getPurchaseState() returns them. */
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

  public String getOrderId() {
    return orderId;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  void acknowledge() {
    acknowledged = true;
  }
}
