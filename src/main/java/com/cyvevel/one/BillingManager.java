/*
 * Connects to the billing library, looks up one in-app product, and treats any purchase in the
 * PURCHASED state as turning ads off. The constructor builds the client and starts the connection;
 * once setup finishes, the product details and existing purchases are queried. Both the
 * purchase-update listener and queryPurchases pass each purchase to acknowledgePurchase, which
 * acknowledges it if needed, turns on the no-ads setting and hides the banner. When the store
 * reports no purchases, ads are switched back on and an AdController is built if none is ready.
 * launchPurchaseFlow checks connected and premiumSku before it can start a purchase.
 */
package com.cyvevel.one;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class BillingManager
{
    private BillingClient billingClient;
    private final TwentyOne app;
    /**
     * Set when setup finishes and cleared on disconnect; queryPurchases and launchPurchaseFlow
     * refuse to proceed while it is false.
     */
    private boolean connected = false;
    /**
     * Holds the first product returned by querySkuDetails, and stays null until a lookup succeeds,
     * which blocks launchPurchaseFlow.
     */
    private SkuDetails premiumSku;

    private final boolean enabled = false;
    private final String tag = "IAP";

    private void log(String m)
    {
        // logging is disabled
    }

    private void acknowledgePurchase(Purchase purchase)
    {
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult ->
                log("onAcknowledgePurchaseResponse: " + billingResult.getDebugMessage());

        // Pending and other states fall through untouched, so ads stay on until the purchase
        // reaches PURCHASED.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
        {
            if (!purchase.isAcknowledged())
            {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        acknowledgePurchaseResponseListener);
                log("START PURCHASE ACKNOWLEDGING");
            }
            else
            {
                log("PURCHASE ALREADY ACKNOWLEDGED");
            }

            // Runs whether or not acknowledgement was needed, so a purchase restored by
            // queryPurchases also removes ads; it does not wait for the acknowledge response.
            Settings.setNoAds(true);
            app.hideBanner();
            log("VALID PURCHASE -> REMOVE ADS");
        }
    }

    public BillingManager(TwentyOne app)
    {
        this.app = app;
        setupBillingClient();
        startConnection();
    }

    private void setupBillingClient()
    {
        // response code 0 = OK, 1 = user canceled
        PurchasesUpdatedListener purchaseUpdateListener = (billingResult, purchases) ->
        {
            if (billingResult.getResponseCode() == 0
                    && purchases != null)
            {
                for (Purchase purchase : purchases)
                {
                    log("purchaseUpdateListener -> SUCCESS");
                    acknowledgePurchase(purchase);
                }
            }
            else if (billingResult.getResponseCode() == 1)
            {
                // Handle an error caused by a user cancelling the purchase flow.
                log("purchaseUpdateListener -> user CANCELED");
            }
            else
            {
                // Handle any other error codes.
                log("purchaseUpdateListener -> ERROR");
            }
        };

        // Pending purchases are enabled on the client, so PENDING purchases can arrive here;
        // acknowledgePurchase ignores them until they become PURCHASED.
        billingClient = BillingClient
                .newBuilder(app)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build();
    }

    private void startConnection()
    {
        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                log("Connections SUCCESS");
                // Set before the queries below, because queryPurchases returns early while
                // connected is false.
                connected = true;
                querySkuDetails();
                queryPurchases();
            }

            @Override
            public void onBillingServiceDisconnected()
            {
                log("Connection FAILED");
                // Nothing reconnects here; launchPurchaseFlow calls startConnection again when it
                // finds the client disconnected.
                connected = false;
            }
        });
    }

    private void querySkuDetails()
    {
        List<String> skuList = new ArrayList<>();
        // Only one product ID is requested, which is why the callback takes the first entry as
        // premiumSku.
        skuList.add("twentyone.premium");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) ->
        {
            if (skuDetailsList == null)
            {
                log("skuDetailsList IS NULL");
                return;
            }

            if (skuDetailsList.isEmpty())
            {
                log("skuDetailsList IS EMPTY");
                return;
            }

            premiumSku = skuDetailsList.get(0);

            for (SkuDetails skuDetails : skuDetailsList)
            {
                log("skuDetails: '" + skuDetails.getOriginalJson() + "'");
            }
        });
    }

    public void queryPurchases()
    {
        if (!connected)
        {
            log("fetch purchases - NOT CONNECTED");
            return;
        }

        billingClient.queryPurchasesAsync("inapp", (billingResult, purchaseList) ->
        {
            // An empty list means no purchase is on record; setNoAds(false) runs before the
            // AdController is built, because its constructor skips all setup while Settings.noAds
            // is true.
            if (purchaseList.isEmpty())
            {
                log("USER MADE NO PURCHASES YET");
                Settings.setNoAds(false);

                // A new controller is made only if there is none or the existing one never
                // finished setup, so a fully built controller is reused.
                if (app.gameView == null || !app.gameView.ready)
                {
                    app.gameView = new AdController(app);
                    app.gameView.loadBannerAd();
                }

                return;
            }

            for (Purchase purchase : purchaseList)
            {
                String status = "UNSPECIFIED";

                switch (purchase.getPurchaseState())
                {
                    case Purchase.PurchaseState.PENDING:
                        status = "PENDING";
                        break;

                    case Purchase.PurchaseState.PURCHASED:
                        status = "PURCHASED";
                        break;
                }

                log("purchase order id: " + purchase.getOrderId() + " purchase state: " + status);

                // Every listed purchase is passed on, but only PURCHASED ones change anything; the
                // status string serves the log only.
                acknowledgePurchase(purchase);
            }
        });
    }

    public void launchPurchaseFlow()
    {
        if (!connected)
        {
            // This call only reconnects and returns; the caller must call launchPurchaseFlow again
            // once connected.
            startConnection();
            return;
        }

        if (premiumSku == null)
        {
            // Starts a fresh lookup and gives up for now; a later call can proceed once premiumSku
            // is filled.
            querySkuDetails();

            log("launch purchase flow FAILED -> skuDetails is null (no internet?)");
            return;
        }

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(premiumSku)
                .build();
        // The result of the purchase itself arrives later through the purchase-update listener;
        // this line only reports whether the flow started, with 0 meaning OK.
        int responseCode = billingClient.launchBillingFlow(app, flowParams).getResponseCode();

        log("Purchase Flow started... response code: " + responseCode + " (should be: 0)");
    }
}
