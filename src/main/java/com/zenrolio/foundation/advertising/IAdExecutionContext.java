package com.zenrolio.foundation.advertising;

import common.Action;

/**
 * Runs ad actions on the UI thread. The int overload takes a millisecond delay.
 */
public interface IAdExecutionContext {
    void cancelAction(Action action);

    void scheduleOnUiThread(Action action);

    void scheduleOnUiThread(Action action, int i);
}
