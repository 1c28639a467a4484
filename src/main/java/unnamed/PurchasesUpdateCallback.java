package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Result of a billing flow: purchases go to the manager's purchase handling, a cancel or failure to
 * its listener with the billing response code.
 */
public final class PurchasesUpdateCallback implements PurchasesUpdatedListener {
    public final InAppBillingManager manager;

    public PurchasesUpdateCallback(InAppBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                manager.handlePurchase(purchase);
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            manager.listener.onError("Purchase canceled", code, true);
        } else {
            manager.listener.onError("Purchase failed: " + billingResult.getDebugMessage(), code, false);
        }
    }
}
