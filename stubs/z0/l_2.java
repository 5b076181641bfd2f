package z0;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import java.util.List;

/**
 * Stand-in for the Play Billing PurchasesUpdatedListener (minified as z0.l_2): the outcome of a
 * purchase flow, with the purchases made (null when none).
 */
public interface l_2 {
  void onPurchasesUpdated(d_2 billingResult, List<Purchase> purchases);
}
