/*
 * Immutable pair of a billing result and its purchase list, with value-style accessors, equality,
 * hashing and a readable string form.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchasesList;

    public PurchasesResult(BillingResult result, List<? extends Purchase> list) {
        // Both arguments are null-checked by dereference, so neither field is null afterwards.
        result.getClass();
        list.getClass();
        this.billingResult = result;
        this.purchasesList = list;
    }

    public final BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List getPurchasesList() {
        return this.purchasesList;
    }

    public final BillingResult component1() {
        return this.billingResult;
    }

    @SuppressWarnings("unchecked")
    public final List<Purchase> component2() {
        return (List<Purchase>) this.purchasesList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PurchasesResult) {
            PurchasesResult purchasesResult = (PurchasesResult) obj;
            // The billing results must be the same instance, while the lists are compared with
            // List.equals.
            if (this.billingResult == purchasesResult.billingResult && this.purchasesList.equals(purchasesResult.purchasesList)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Example: a list hash of 5 and a result hash of 2 give 5 + 2 * 31 = 67. Identical billing
        // results share a hash, so equal objects hash alike.
        return this.purchasesList.hashCode() + (this.billingResult.hashCode() * 31);
    }

    public final String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }
}
