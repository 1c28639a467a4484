package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * The store the app buys its products from: connection state, the configured products, the purchase
 * flow, the owned status and the price information.
 */
public interface BillingStore {
    boolean isReady();

    void initialize(InAppPurchaseClientListener listener);

    List<Product> getProducts();

    void purchase(Activity activity, Product product);

    SubscriptionStatus getSubscriptionStatus();

    SkuDetails2 getProductInfo(Product product);
}
