package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/**
 * Carries the billing manager's results to the in-app purchase client: a completed purchase is
 * stored as owned and announced, an error is announced with its billing code.
 */
public final class InAppPurchaseClientListener {
    public final InAppPurchaseClient client;

    public InAppPurchaseClientListener(InAppPurchaseClient client) {
        this.client = client;
    }

    public void onError(String message, int code, boolean userCanceled) {
        InAppBillingManager.logMessage(message + " (" + code + ")");
        for (InAppPurchaseListener listener : client.purchaseListeners) {
            listener.onPurchaseError(code, userCanceled);
        }
    }

    public void onPurchased(Purchase2 purchase) {
        for (Object item : purchase.products) {
            Product product = (Product) item;
            if (!client.purchaseStorage.isPurchased(product)) {
                client.purchaseStorage.addPurchase(product);
                client.purchasableProducts.remove(product);
                client.onPurchasesChanged();
            }
            for (InAppPurchaseListener listener : client.purchaseListeners) {
                listener.onPurchased(product);
            }
        }
    }
}
