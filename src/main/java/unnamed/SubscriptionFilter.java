/*
 * Constraint check fed by the shared network state tracker: it applies only to work whose required
 * network type matches, and holds that work back while the network is not suitable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class SubscriptionFilter extends ConstraintCheck {
    public SubscriptionFilter(Context appContext, WorkExecutor billingSystem) {
        super((NetworkTracker)TrackerProvider.getInstance(appContext,billingSystem).networkStateTracker);
    }

    // Network type 3, or type 6 from API 30 on.
    @Override
    public final boolean hasConstraint(WorkRecord consentInfo) {
       if(consentInfo.constraints.getRequiredNetworkType() != 3 && (Build.VERSION.SDK_INT < 30 || consentInfo.constraints.getRequiredNetworkType() != 6)) {
           return false;
        }
        return true;
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkStatus status = (NetworkStatus) state;
        // A connected but metered network gives true, so the work waits; only a connected,
        // unmetered network lets it run.
        return !status.isConnected() || status.isMetered();
    }
}
