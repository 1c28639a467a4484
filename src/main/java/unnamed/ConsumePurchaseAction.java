package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.applicationmanagement.market.Product;

/**
 * Debug menu action "Consume purchase": consumes the product's purchase so it can be bought again,
 * and tells the result in a toast. (The steps of CallbackDispatcher2 kind 10 and
 * TinkPrimitiveAdapter kind 3, which stay out of the build.)
 */
public final class ConsumePurchaseAction implements PreferenceAction, ConsumeResponseListener {
    public final InAppBillingManager manager;
    public final Product.Purchase product;

    public ConsumePurchaseAction(InAppBillingManager manager, Product.Purchase product) {
        this.manager = manager;
        this.product = product;
    }

    @Override
    public final void onPreferenceClick(FragmentActivity activity, Preference preference) {
        // Both messages are posted to the main looper, so they show on the UI thread whatever
        // thread calls this.
        if (!this.manager.isReady()) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(ApplicationBase.getInstance(), "The purchase client is not ready", 0));
            return;
        }
        // Looked up by product; with no entry nothing is consumed and only an error message shows.
        String token = this.manager.skuDetailsById.get(this.product);
        if (token == null) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(ApplicationBase.getInstance(), "No purchase token for the product", 1));
            return;
        }
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
        this.manager.getBillingClient().consumeAsync(params, this);
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Only response code 0 counts as success; every other code shows the whole result.
        String text = result.getResponseCode() == 0
                ? "Successfully consumed the purchase, please restart the app"
                : "Failed to consume the purchase, result = " + result;
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(ApplicationBase.getInstance(), text, 0));
    }
}
