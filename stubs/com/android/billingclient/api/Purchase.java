// Stand-in for Google Play Billing Library's Purchase (not served here): one purchase the stand-in
// store would record. The stand-in store never makes one: it sells nothing.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Order id is always null, quantity 1, state PURCHASED and auto-renew off; only this package can
 * set acknowledged.
 */
public final class Purchase {
    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;
    boolean acknowledged;

    Purchase(String productId, String purchaseToken, long purchaseTime) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getOrderId() {
        return null;
    }

    public boolean isAutoRenewing() {
        return false;
    }

    public int getQuantity() {
        return 1;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
