package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * When a network comes up the billing manager syncs again (on the main thread), so products and
 * purchases load once the device is online.
 */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final InAppBillingManager manager;
    public final int kind;

    public NetworkCallbackAdapter(InAppBillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        new Handler(Looper.getMainLooper()).post(manager::startObserving);
    }
}
