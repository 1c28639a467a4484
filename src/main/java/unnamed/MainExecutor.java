package unnamed;

import android.content.Context;

/**
 * Starting an intent's activity, and the timing of the application's attach step for the debug
 * startup log.
 */
public final class MainExecutor {
    private static long attachStart;

    private MainExecutor() {
    }

    /**
     * Starts the activity of the intent, for example a store page; without an app that handles it
     * nothing opens.
     */
    public static void execute(android.app.Activity activity, android.content.Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            AnalyticsEventLogger.logError("No activity for " + intent, e);
        }
    }

    public static void beforeAttach(Context context) {
        attachStart = Clock.now();
    }

    public static void afterAttach(Context context) {
        FeatureFlags2.logDefault(FeatureFlags2.startupLog, "attachBaseContext took " + (Clock.now() - attachStart) + " ms", null, null, 12);
    }
}
