package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's purchase state: the owned products (purchaseStorage), the products that can still be
 * bought, and the listeners told about purchases, restores, revokes and errors. premiumState follows
 * productSource's subscription status (true once the user owns the no-ads or a premium product).
 */
public final class InAppPurchaseClient {
    public final PurchaseStorage purchaseStorage;
    public final BillingStore productSource;
    public final List<InAppPurchaseListener> purchaseListeners = new CopyOnWriteArrayList<>();
    public final List<Product> purchasableProducts = new ArrayList<>();
    public final MutableLiveData<Boolean> premiumState;
    public boolean isRefreshPending;

    public InAppPurchaseClient(PurchaseStorage purchaseStorage, BillingStore productSource) {
        this.purchaseStorage = purchaseStorage;
        this.productSource = productSource;
        this.premiumState = new MutableLiveData<>(isPremium());
    }

    public boolean isPremium() {
        SubscriptionStatus status = productSource.getSubscriptionStatus();
        return status == SubscriptionStatus.NO_ADS || status == SubscriptionStatus.PREMIUM || status == SubscriptionStatus.NO_ADS_PREMIUM;
    }

    public void onPurchasesChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            premiumState.setValue(isPremium());
        } else {
            premiumState.postValue(isPremium());
        }
    }

    public void notifyPurchasesUpdated(List<InAppPurchaseListener> listeners) {
        for (InAppPurchaseListener listener : listeners) {
            listener.onPurchasesUpdated();
        }
    }
}
