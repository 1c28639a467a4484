package unnamed;

import com.zenrolio.foundation.advertising.IExecutionContext;

/**
 * Stands for an execution context that is gone: actions are dropped.
 */
public final class NoOpExecutionContext implements IExecutionContext {
    @Override
    public void invoke(Runnable runnable) {
    }

    @Override
    public void invokeDelayed(Runnable runnable, int delayMillis) {
    }

    @Override
    public void cancelAction(Runnable runnable) {
    }
}
