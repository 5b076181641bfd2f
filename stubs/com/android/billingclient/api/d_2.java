package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing BillingResult (minified as d_2): b() the response code (0 OK,
 * 1 user canceled, 7 item not owned), a() the debug message.
 */
public final class d_2 {
  private final int responseCode;
  private final String debugMessage;

  public d_2(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int b() {
    return responseCode;
  }

  public String a() {
    return debugMessage;
  }
}
