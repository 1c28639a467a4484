/*
 * Runs or cancels UI-thread work; BaseAdSequencer passes its millisecond delay.
 */
package com.zenrolio.foundation.advertising;

public interface IAdExecutionContext {
    void cancelAction(Runnable action);

    void scheduleOnUiThread(Runnable action);

    void scheduleOnUiThread(Runnable action, int i);
}
