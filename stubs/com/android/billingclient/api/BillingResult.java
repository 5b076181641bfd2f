package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult: getResponseCode() (0 OK, 1 user canceled, 7 item
 * not owned), getDebugMessage().
 */
public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  public BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }
}
