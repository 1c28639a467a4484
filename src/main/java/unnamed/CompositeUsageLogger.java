/*
 * Fans each TelemetryLogger call out to every logger in its list, one after another in list order.
 * The calls are synchronous, so a logger that throws keeps the loggers after it from getting that
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every call to each of its loggers in list order.
 */
public final class CompositeUsageLogger extends TelemetryLogger {
    public final List<TelemetryLogger> loggers;

    public CompositeUsageLogger(List<TelemetryLogger> loggers) {
        // Copies the given list, so later changes to the caller's list do not change which loggers
        // get calls.
        this.loggers = new ArrayList<>(loggers);
    }

    @Override
    public final void logEvent(LogListener event) {
        // Every override follows this loop, so the first logger in the list always sees a call
        // before the second.
        for (TelemetryLogger logger : this.loggers) {
            logger.logEvent(event);
        }
    }

    @Override
    public final void setUserProperty(String name, String value) {
        for (TelemetryLogger logger : this.loggers) {
            logger.setUserProperty(name, value);
        }
    }

    @Override
    public final void setCurrentTask(String taskName) {
        for (TelemetryLogger logger : this.loggers) {
            logger.setCurrentTask(taskName);
        }
    }

    @Override
    public final void logException(Throwable th) {
        for (TelemetryLogger logger : this.loggers) {
            logger.logException(th);
        }
    }

    @Override
    public final void reportError(String tag, Throwable th) {
        for (TelemetryLogger logger : this.loggers) {
            logger.reportError(tag, th);
        }
    }

    @Override
    public final void log(String message) {
        for (TelemetryLogger logger : this.loggers) {
            logger.log(message);
        }
    }
}
