package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Starts a service, falling back to a foreground start when a background start is not allowed.
 * (The step of RuntimeUtils.startServiceSafely; RuntimeUtils.kt stays out of the build.)
 */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void startServiceSafely(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // startService throws IllegalStateException when the app may not start a background
            // service, so a foreground start is tried instead.
            try {
                ContextCompat.startForegroundService(context, intent);
            } catch (Throwable error) {
                // The expected refusal on API 31+ is not logged; every other failure is.
                if (Build.VERSION.SDK_INT < 31 || !(error instanceof ForegroundServiceStartNotAllowedException)) {
                    AnalyticsEventLogger.instance.logError("FP-497", error);
                }
            }
        }
    }
}
