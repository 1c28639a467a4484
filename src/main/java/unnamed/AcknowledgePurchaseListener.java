/*
 * Handles the billing library's answer to a purchase acknowledgement: a failure is logged with its
 * status code and reported to analytics as an error, and a success adds the purchase's products to
 * the manager's acknowledgedTokens.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Result of acknowledging a purchase. (The step of CallbackDispatcher2 kind 11, which stays out of
 * the build.)
 */
public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {
    public final InAppBillingManager manager;
    public final Purchase purchase;

    public AcknowledgePurchaseListener(InAppBillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult response) {
        int responseCode = response.getResponseCode();
        // Code 0 is the billing library's OK response; any other code counts as a failure.
        if (responseCode != 0) {
            InAppBillingManager.logMessage("Failed to acknowledge purchase, status code: " + responseCode);
            // The reported exception carries only fixed text; the status code goes only to the log
            // message above.
            AnalyticsEventLogger.instance.logError(new RuntimeException("Failed to acknowledge purchase"));
        } else {
            // All products of the purchase are recorded, so a purchase of several products adds
            // each one.
            this.manager.acknowledgedTokens.addAll(this.purchase.getProducts());
        }
    }
}
