/*
 * Replaces the billing client's store calls in tests with an in-memory store that offers each
 * requested product at one fixed price, records every launched purchase and reports it back.
 * Product queries fill a list of offers that the purchase query later uses to learn each
 * purchase's type, and acknowledge and consume find purchases by token. Both lists are static,
 * shared by every client a test builds, guarded by the class lock and emptied between tests by the
 * resetter. All results arrive as posts to the main looper, so callers see nothing until it runs.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test code only: a Robolectric shadow that turns the billing stand-in into a store that sells
 * every product asked for, completes purchases and lists them afterwards. A test that needs the
 * paid state names it with {@code @Config(shadows = PaidStore.class)}.
 */
@Implements(BillingClient.class)
public class PaidStore {
    private static final List<Purchase> purchases = new ArrayList<>();
    /**
     * Every offer returned so far, duplicates included, so that a purchase query can map a product
     * id back to its type.
     */
    private static final List<ProductDetails> listed = new ArrayList<>();
    /**
     * Listener calls go through this handler, so they run only when a test idles the main looper,
     * never inside the call that caused them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @RealObject
    private BillingClient client;

    @Resetter
    public static synchronized void reset() {
        purchases.clear();
        listed.clear();
    }

    private static BillingResult ok() {
        return new BillingResult(BillingClient.BillingResponseCode.OK, "");
    }

    @Implementation
    protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        synchronized (PaidStore.class) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails offer = new ProductDetails(product.productId, product.productType, "$1.99", 1990000L, "USD");
                listed.add(offer);
                details.add(offer);
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(ok(), details));
    }

    @Implementation
    protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (PaidStore.class) {
            for (Purchase purchase : purchases) {
                // A purchase whose product was never listed counts as one-time (INAPP); if a
                // product was listed more than once, the last match's type wins.
                String type = BillingClient.ProductType.INAPP;
                for (ProductDetails details : listed) {
                    if (details.getProductId().equals(purchase.getProducts().get(0))) {
                        type = details.getProductType();
                    }
                }
                if (type.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(ok(), found));
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Only the first product of the flow is bought; the nanosecond clock in the token gives a
        // second purchase of the same product its own token, as in token-<id>-<nanos>.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase purchase = new Purchase(productId, "token-" + productId + "-" + System.nanoTime(), System.currentTimeMillis());
        synchronized (PaidStore.class) {
            purchases.add(purchase);
        }
        // The purchase goes to the listener the real client was built with, read from its private
        // field.
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(client, "purchasesUpdatedListener");
        mainHandler.post(() -> listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
        return ok();
    }

    @Implementation
    protected void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // An unknown token changes nothing, yet the response below is still OK.
        synchronized (PaidStore.class) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                }
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(ok()));
    }

    @Implementation
    protected void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        synchronized (PaidStore.class) {
            // Consumed purchases leave the list, so later purchase queries no longer return them.
            purchases.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
        }
        mainHandler.post(() -> listener.onConsumeResponse(ok(), params.purchaseToken));
    }
}
