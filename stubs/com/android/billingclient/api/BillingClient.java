// Stand-in for Google Play Billing Library's BillingClient (com.android.billingclient:billing is not
// served here). Only the members the app calls. It connects, finds no purchases and no product it can
// sell, and a purchase attempt fails as an unavailable store does (ITEM_UNAVAILABLE): the app stays
// unpaid. It has no paid state.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * The connection is marked ready at once and always reports OK, and onBillingServiceDisconnected
 * is never called. newBuilder ignores its context and enablePendingPurchases does nothing. build
 * accepts a missing listener, which the real library rejects. Acknowledge and consume answer
 * ITEM_NOT_OWNED for any token. The query and flow params are never read.
 */
public final class BillingClient {

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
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
        BillingResult result = connected ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        mainHandler.post(() -> listener.onProductDetailsResponse(result, Collections.emptyList()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = connected ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, Collections.emptyList()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        BillingResult result = result(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        mainHandler.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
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
