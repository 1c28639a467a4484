/*
 * Record of a store purchase: products, purchase time, order id, renewal flag, token, quantity and
 * state, all in final fields. equals and hashCode both cover every field, so two instances built
 * from the same data compare equal and share a hash. toString prints each field.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

public class Purchase2 {

    public final List products;
    public final long purchaseTime;
    public final String orderId;
    public final boolean autoRenewing;
    public final String purchaseToken;
    public final int quantity;
    public final PurchaseState purchaseState;

    public Purchase2(List<Product> products, long purchaseTime, String orderId, boolean autoRenewing, String purchaseToken, int quantity, PurchaseState purchaseState) {
        this.products = products;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.autoRenewing = autoRenewing;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.purchaseState = purchaseState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Purchase2)) return false;
        Purchase2 that = (Purchase2) other;
        // Primitive fields are compared before the object fields. products, orderId and
        // purchaseToken have equals called on them, so they must be non-null.
        if (this.purchaseTime != that.purchaseTime) return false;
        if (this.autoRenewing != that.autoRenewing) return false;
        if (this.quantity != that.quantity) return false;
        if (!this.products.equals(that.products)) return false;
        if (!this.orderId.equals(that.orderId)) return false;
        if (!this.purchaseToken.equals(that.purchaseToken)) return false;
        // Enum constants are singletons, so identity means equality.
        return this.purchaseState == that.purchaseState;
    }

    @Override
    public final int hashCode() {
        int hash = this.products.hashCode();
        // Folds the 64-bit time into 32 bits by XOR-ing its high and low words. For example, a
        // time of 0x100000002 contributes 3.
        hash = hash * 31 + (int) (this.purchaseTime ^ (this.purchaseTime >>> 32));
        // The running hash is multiplied by 31 before each field is mixed in. A true flag adds 1
        // and a false flag adds 0.
        hash = CommonUtils.hashStep(hash * 31, 31, this.orderId) + (this.autoRenewing ? 1 : 0);
        hash = CommonUtils.hashStep(hash * 31, 31, this.purchaseToken) + this.quantity;
        return hash * 31 + this.purchaseState.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the name "Purchase" and wraps orderId and purchaseToken in single quotes.
        return "Purchase(products=" + this.products
                + ", purchaseTime=" + this.purchaseTime
                + ", orderId='" + this.orderId + '\''
                + ", isAutoRenewing=" + this.autoRenewing
                + ", purchaseToken='" + this.purchaseToken + '\''
                + ", quantity=" + this.quantity
                + ", purchaseState=" + this.purchaseState + ')';
    }
}
