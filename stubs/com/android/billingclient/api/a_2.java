package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import z0.h_2;
import z0.l_2;

/**
 * Stand-in for the Play Billing BillingClient (minified as a_2), built with
 * {@code a_2.c(context).d(listener).b().a()}. There is no store and no payment: it connects,
 * describes every product id it is asked about, and answers unpaid. A purchase flow ends with the
 * user-canceled code (1) and no purchase, and a purchases query finds none, unless a test has
 * called {@link #holdPurchaseForTest}. Every answer comes later on the main looper, as the real
 * client's do.
 */
public final class a_2 {
  private static Purchase heldPurchase;

  private final l_2 purchasesUpdatedListener;

  private a_2(l_2 purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  public static Builder c(Context context) {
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
  public void f(h_2 listener) {
    post(() -> listener.a(new d_2(0, "")));
  }

  /** Describes each product id of the params, with the params' type. */
  public void e(f_2 params, SkuDetailsResponseListener listener) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : params.skus) {
      details.add(new SkuDetails(sku, params.type));
    }
    post(() -> listener.onSkuDetailsResponse(new d_2(0, ""), details));
  }

  /** Queries the purchases of a type: the purchase a test holds, else none. */
  public void d(String type, PurchasesResponseListener listener) {
    List<Purchase> purchases = new ArrayList<>();
    if (heldPurchase != null) {
      purchases.add(heldPurchase);
    }
    post(() -> listener.onQueryPurchasesResponse(new d_2(0, ""), purchases));
  }

  /**
   * Launches the purchase flow, which returns 0 (launched); the purchases-updated listener then
   * hears that the user canceled, with no purchase.
   */
  public d_2 b(Activity activity, c_2 params) {
    post(() -> purchasesUpdatedListener.onPurchasesUpdated(
        new d_2(1, "User canceled: no payment is taken for " + params.skuDetails.getSku()), null));
    return new d_2(0, "");
  }

  /** Acknowledges the held purchase with the params' token; any other token is not owned (7). */
  public void a(z0.a_2 params, z0.b_2 listener) {
    Purchase purchase = heldPurchase;
    post(() -> {
      if (purchase != null && purchase.d().equals(params.getPurchaseToken())) {
        purchase.acknowledge();
        listener.onAcknowledgePurchaseResponse(new d_2(0, ""));
      } else {
        listener.onAcknowledgePurchaseResponse(new d_2(7, "Item not owned"));
      }
    });
  }

  /** Answers later on the main looper, as the real client does. */
  private static void post(Runnable answer) {
    new Handler(Looper.getMainLooper()).post(answer);
  }

  /**
   * Stand-in for BillingClient.Builder: d(listener) sets the purchases-updated listener, b()
   * enables pending purchases, a() builds.
   */
  public static final class Builder {
    private l_2 listener;

    public Builder d(l_2 listener) {
      this.listener = listener;
      return this;
    }

    /** Pending purchases are allowed; the stand-in never makes one itself. */
    public Builder b() {
      return this;
    }

    public a_2 a() {
      return new a_2(listener);
    }
  }
}
