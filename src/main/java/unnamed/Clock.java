package unnamed;

import android.os.SystemClock;

import java.util.Locale;

/**
 * Time source of the app. now() is the monotonic clock in milliseconds (for durations);
 * currentTimeMillis() is wall-clock time.
 */
public final class Clock {
    public static final Clock SYSTEM = new Clock();

    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public final long getTime() {
        return currentTimeMillis();
    }

    /**
     * Buckets a duration in milliseconds for analytics, e.g. 350 -> "0-0.5s", 1700 -> "1-2s",
     * 75000 -> "60s+".
     */
    public static String formatTimeRange(long millis) {
        if (millis < 500) {
            return "0-0.5s";
        }
        if (millis < 1000) {
            return "0.5-1s";
        }
        long[] bounds = {2, 3, 5, 10, 20, 30, 60};
        long lower = 1;
        for (long upper : bounds) {
            if (millis < upper * 1000) {
                return String.format(Locale.US, "%d-%ds", lower, upper);
            }
            lower = upper;
        }
        return "60s+";
    }

    public static String formatRange(long millis) {
        return formatTimeRange(millis);
    }
}
