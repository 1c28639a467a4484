package com.zenrolio.foundation.advertising;

/**
 * Runs ad work on the UI thread, at once or after a delay (timeouts, retries, expiry), and cancels
 * work not yet run.
 */
public interface IExecutionContext {
    void invoke(Runnable runnable);

    void invokeDelayed(Runnable runnable, int delayMillis);

    void cancelAction(Runnable runnable);
}
