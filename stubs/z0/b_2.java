package z0;

import com.android.billingclient.api.d_2;

/**
 * Stand-in for the Play Billing AcknowledgePurchaseResponseListener (minified as z0.b_2): the
 * outcome of acknowledging a purchase.
 */
public interface b_2 {
  void onAcknowledgePurchaseResponse(d_2 billingResult);
}
