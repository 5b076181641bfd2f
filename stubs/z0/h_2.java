package z0;

import com.android.billingclient.api.d_2;

/**
 * Stand-in for the Play Billing BillingClientStateListener (minified as z0.h_2): a(result) when
 * the client connected, b() when the connection was lost.
 */
public interface h_2 {
  void a(d_2 billingResult);

  void b();
}
