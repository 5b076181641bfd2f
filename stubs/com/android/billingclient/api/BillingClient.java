package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient, built with
 * {@code BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()}.
 * There is no store and no payment: it connects, describes every product id it is asked about, and
 * answers unpaid. A purchase flow ends with the user-canceled code (1) and no purchase, and a
 * purchases query finds none, unless a test has called {@link #holdPurchaseForTest}. Every answer
 * comes later on the main looper, as the real client's do.
 */
public final class BillingClient {
  private static Purchase heldPurchase;

  private final PurchasesUpdatedListener purchasesUpdatedListener;

  private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  /**
   * For tests only: later purchase queries return this purchase (null holds none again). No
   * production path calls it.
   */
  public static void holdPurchaseForTest(Purchase purchase) {
    heldPurchase = purchase;
  }

  /** Connects; the listener hears of it with code 0. */
  public void startConnection(BillingClientStateListener listener) {
    post(() -> listener.onBillingSetupFinished(new BillingResult(0, "")));
  }

  /** Describes each product id of the params, with the params' type. */
  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : params.skus) {
      details.add(new SkuDetails(sku, params.type));
    }
    post(() -> listener.onSkuDetailsResponse(new BillingResult(0, ""), details));
  }

  /** Queries the purchases of a type: the purchase a test holds, else none. */
  public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
    List<Purchase> purchases = new ArrayList<>();
    if (heldPurchase != null) {
      purchases.add(heldPurchase);
    }
    post(() -> listener.onQueryPurchasesResponse(new BillingResult(0, ""), purchases));
  }

  /**
   * Launches the purchase flow, which returns 0 (launched); the purchases-updated listener then
   * hears that the user canceled, with no purchase.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    post(() -> purchasesUpdatedListener.onPurchasesUpdated(
        new BillingResult(1, "User canceled: no payment is taken for " + params.skuDetails.getSku()), null));
    return new BillingResult(0, "");
  }

  /** Acknowledges the held purchase with the params' token; any other token is not owned (7). */
  public void acknowledgePurchase(AcknowledgePurchaseParams params,
      AcknowledgePurchaseResponseListener listener) {
    Purchase purchase = heldPurchase;
    post(() -> {
      if (purchase != null && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
        purchase.acknowledge();
        listener.onAcknowledgePurchaseResponse(new BillingResult(0, ""));
      } else {
        listener.onAcknowledgePurchaseResponse(new BillingResult(7, "Item not owned"));
      }
    });
  }

  /** Answers later on the main looper, as the real client does. */
  private static void post(Runnable answer) {
    new Handler(Looper.getMainLooper()).post(answer);
  }

  /**
   * Stand-in for BillingClient.Builder: setListener(listener) sets the purchases-updated listener,
   * enablePendingPurchases() enables pending purchases, build() builds.
   */
  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /** Pending purchases are allowed; the stand-in never makes one itself. */
    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
