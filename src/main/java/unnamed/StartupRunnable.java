/*
 * Behavior depends on state: the two-argument constructor sets 0, which does nothing, and the
 * no-argument one sets 1, which reports app startup time at most once. The report logs an
 * AppStartup analytics event with the elapsed duration and its formatted range, and when the
 * feature flags allow it, it also shows and logs a startup-time message.
 */
package unnamed;

import com.zenrolio.foundation.android.ApplicationBase;
import java.util.Locale;

public final class StartupRunnable implements Runnable {
    public StartupRunnable(InterstitialReadyListener adapter, Logger2 logger) {
        state = 0;
    }

    public StartupRunnable() {
        state = 1;
    }

    private final void noop() {

    }

    // 0: does nothing; otherwise reports the app startup time once
    public final int state;


    @Override // java.lang.Runnable
    public final void run() {
        switch (state) {
            case 0:

                break;
            default:
                if (StartupTimer.reported) {
                    return;
                }
                // Set before reporting so that later runs return early; the flag lives in
                // StartupTimer and is shared by all instances.
                StartupTimer.reported = true;
                // Milliseconds since StartupTimer.startTime; for example, a start of 1000 and a
                // now of 1850 give 850.
                long duration = Clock.now() - StartupTimer.startTime;

                AnalyticsEvent analyticsEvent = new AnalyticsEvent("AppStartup", AnalyticsParam.ofDuration(duration), AnalyticsParam.of("timeRange", Clock.formatRange(duration)));
                AnalyticsEventLogger.INSTANCE.log(analyticsEvent);
                // Requires both the global flag check and the showStartupTime property, the fourth
                // entry of properties.
                if (FeatureFlags2.isEnabled() && ((Boolean) (FeatureFlags2.showStartupTime).getValue(FeatureFlags2.INSTANCE, FeatureFlags2.properties[3])).booleanValue()) {
                    String message = String.format(Locale.getDefault(), "Startup took %d ms", Long.valueOf(duration));
                    StartupTimer.showMessage(ApplicationBase.getInstance(), message);
                    DebugLog appStartupLogger = FeatureFlags2.startupLog;
                    appStartupLogger.getClass();
                    FeatureFlags2.logDefault(appStartupLogger, message, null, null, 12);
                }
                break;
        }
    }
}
