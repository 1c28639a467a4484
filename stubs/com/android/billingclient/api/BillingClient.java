// Stand-in for Google Play Billing Library's BillingClient (com.android.billingclient:billing is not
// served here). Only the members the app calls. It connects, finds no purchases and no product it can
// sell, and a purchase attempt fails as an unavailable store does (ITEM_UNAVAILABLE): the app stays
// unpaid. setPaidForTest is for test code only: with it the store sells every product asked for,
// completes purchases and lists them afterwards.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    private static boolean paidForTest;
    private static final List<Purchase> recordedPurchases = new ArrayList<>();
    private static final List<ProductDetails> listedProducts = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Test hook (never called from the app): true makes the store sell and complete purchases; false
     * forgets every purchase made so far.
     */
    public static synchronized void setPaidForTest(boolean paid) {
        paidForTest = paid;
        if (!paid) {
            recordedPurchases.clear();
            listedProducts.clear();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        synchronized (BillingClient.class) {
            if (paidForTest) {
                for (QueryProductDetailsParams.Product product : params.productList) {
                    ProductDetails listed = new ProductDetails(product.productId, product.productType, "$1.99", 1990000L, "USD");
                    listedProducts.add(listed);
                    details.add(listed);
                }
            }
        }
        BillingResult result = connected ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        mainHandler.post(() -> listener.onProductDetailsResponse(result, details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : recordedPurchases) {
                if (typeOf(purchase.getProducts().get(0)).equals(params.productType)) {
                    purchases.add(purchase);
                }
            }
        }
        BillingResult result = connected ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        BillingResult result;
        List<Purchase> purchases = null;
        synchronized (BillingClient.class) {
            if (paidForTest) {
                String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
                Purchase purchase = new Purchase(productId, "token-" + productId + "-" + System.nanoTime(), System.currentTimeMillis());
                recordedPurchases.add(purchase);
                purchases = Collections.singletonList(purchase);
                result = result(BillingResponseCode.OK, "");
            } else {
                result = result(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase");
            }
        }
        List<Purchase> updated = purchases;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, updated));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        synchronized (BillingClient.class) {
            for (Purchase purchase : recordedPurchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    result = result(BillingResponseCode.OK, "");
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /**
     * Consuming removes the purchase from the store's records (the product can be bought again).
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        synchronized (BillingClient.class) {
            for (int i = 0; i < recordedPurchases.size(); i++) {
                if (recordedPurchases.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                    recordedPurchases.remove(i);
                    result = result(BillingResponseCode.OK, "");
                    break;
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onConsumeResponse(answer, params.purchaseToken));
    }

    private static String typeOf(String productId) {
        for (ProductDetails details : listedProducts) {
            if (details.getProductId().equals(productId)) {
                return details.getProductType();
            }
        }
        return ProductType.INAPP;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
