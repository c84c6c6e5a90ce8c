// Stand-in for Google Play Billing, written from the game's calls; not the real library. No purchase ever succeeds.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
