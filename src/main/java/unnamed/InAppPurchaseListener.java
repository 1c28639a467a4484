package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/**
 * Receives the purchase events of the in-app purchase client.
 */
public interface InAppPurchaseListener {
    default void onPurchased(Product product) {
    }

    default void onPurchaseRestored(Product product) {
    }

    default void onPurchaseRevoked(Product product) {
    }

    default void onPurchaseError(int code, boolean userCanceled) {
    }

    default void onPurchasesUpdated() {
    }
}
