/*
 * Wraps android.util.Log with one tag fixed at construction. The Logger2 methods and the extra
 * info, warn and warnFormat helpers each write a single Logcat line at their level.
 */
package unnamed;

import android.util.Log;

/**
 * A Logger2 that writes to Logcat under its name.
 */
public final class LogcatLogger implements Logger2 {
    public final String tag;
    private LogListener sink;

    public LogcatLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void logDebug(String message) {
        Log.d(this.tag, message);
    }

    @Override
    public final void logInfo(String message) {
        Log.i(this.tag, message);
    }

    @Override
    public final void logError(String message, Throwable th) {
        Log.e(this.tag, message, th);
    }

    @Override
    public final void setSink(LogListener logListener) {
        this.sink = logListener;
    }

    public final void info(String message) {
        Log.i(this.tag, message);
    }

    public final void warn(String message) {
        Log.w(this.tag, message);
    }

    /**
     * Formats with String.format under the default locale before logging, so a mismatched format
     * and argument array throws here.
     */
    public final void warnFormat(String format, Object[] args) {
        Log.w(this.tag, String.format(format, args));
    }
}
