/*
 * Billing-client connection callback. After a successful setup it queries in-app purchases,
 * passing itself as the response listener, and applies any purchased "unlock_all" to the activity.
 * On a disconnect it starts one new connection using a copy marked retried, so each chain
 * reconnects at most once.
 */
package app.connection;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.privanex.pistol.MainActivity;

import java.util.List;

/**
 * Connection listener of the billing client: once connected it asks for the owned purchases. An
 * owned "unlock_all" turns the ads off and opens every level (the start-up reads "showads").
 * retried: a lost connection is retried once.
 */
public final class ConnectionListener implements BillingClientStateListener, PurchasesResponseListener {
    public final MainActivity activity;
    public final BillingClient client;
    public final int kind;
    public final boolean retried;

    public ConnectionListener(MainActivity activity, BillingClient client, int kind, boolean retried) {
        this.activity = activity;
        this.client = client;
        this.kind = kind;
        this.retried = retried;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK. Any other setup result does nothing and is
        // not retried.
        if (billingResult.getResponseCode() == 0) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The copy carries retried = true, so its own disconnect ends the chain.
        if (!retried) client.startConnection(new ConnectionListener(activity, client, kind, true));
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only items in the PURCHASED state that list unlock_all count, and several matches
            // repeat the same writes.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains("unlock_all")) {
                activity.adsEnabled = false;
                activity.blockLevelUnlocked = activity.unlockLevelLimit;
                activity.savePreferences();
                // The method reference binds optionsScene when it is created, so the null check
                // keeps it from throwing; refresh runs later on the UI thread.
                if (activity.optionsScene != null) activity.runOnUiThread(activity.optionsScene::refresh);
            }
        }
    }
}
