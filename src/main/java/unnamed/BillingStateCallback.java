package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Connection callback of the billing sync: resumes it with true when the store connected (response
 * code 0) and false otherwise; a later disconnect before the answer also resumes with false.
 */
public final class BillingStateCallback implements BillingClientStateListener {
    public final int kind;
    public final InAppBillingManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public BillingStateCallback(int kind, InAppBillingManager manager, CancellableContinuation<Boolean> continuation) {
        this.kind = kind;
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        boolean connected = billingResult.getResponseCode() == 0;
        if (!connected) {
            InAppBillingManager.logMessage("Billing setup failed, resultCode: " + billingResult.getResponseCode());
        }
        if (continuation.isActive()) {
            continuation.resumeWith(connected);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        manager.ready = false;
        if (continuation.isActive()) {
            continuation.resumeWith(false);
        }
    }
}
