package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Purchase-result listener of the billing client. It holds no activity: an owned "unlock_all" is
 * picked up by app.connection.ConnectionListener when the client connects.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    public final int kind;

    public PurchaseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
    }
}
