// Stand-in for Google Play Billing, written from the game's calls; not the real library. No purchase ever succeeds.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
