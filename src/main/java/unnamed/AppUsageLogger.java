/*
 * A TelemetryLogger that sends each call to Logcat under "AppUsage". Events, user properties,
 * tasks and breadcrumbs are written at info level, and exceptions and tagged errors at warning
 * level with the throwable's stack trace.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Writes the app's usage (events, properties, breadcrumbs, errors) to Logcat under the tag
 * "AppUsage".
 */
public final class AppUsageLogger extends TelemetryLogger {
    private static final String TAG = "AppUsage";
    public final Application application;

    public AppUsageLogger(Application application) {
        this.application = application;
    }

    @Override
    public final void logEvent(LogListener event) {
        Log.i(TAG, "event " + event);
    }

    @Override
    public final void setUserProperty(String name, String value) {
        // For example, setUserProperty("user_group", "group_a") logs "property
        // user_group=group_a".
        Log.i(TAG, "property " + name + "=" + value);
    }

    @Override
    public final void setCurrentTask(String taskName) {
        Log.i(TAG, "task " + taskName);
    }

    @Override
    public final void logException(Throwable th) {
        Log.w(TAG, "exception", th);
    }

    @Override
    public final void reportError(String tag, Throwable th) {
        Log.w(TAG, "error " + tag, th);
    }

    @Override
    public final void log(String message) {
        Log.i(TAG, message);
    }
}
