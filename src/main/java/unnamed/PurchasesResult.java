package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Pairs a billing result with its purchases. Both must be non-null; getClass throws
 * NullPointerException on null.
 */
public final class PurchasesResult {
    public final pm billingResult;
    public final List purchasesList;

    public PurchasesResult(pm result, List<? extends Purchase> list) {
        result.getClass();
        list.getClass();
        this.billingResult = result;
        this.purchasesList = list;
    }

    public final pm getBillingResult() {
        return this.billingResult;
    }

    public final List getPurchasesList() {
        return this.purchasesList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PurchasesResult) {
            PurchasesResult purchasesResult = (PurchasesResult) obj;
            // billingResult is compared by identity, the list by equals.
            if (this.billingResult == purchasesResult.billingResult && this.purchasesList.equals(purchasesResult.purchasesList)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // hash = list hash + 31 × result hash, consistent with equals.
        return this.purchasesList.hashCode() + (this.billingResult.hashCode() * 31);
    }

    public final String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }
}
