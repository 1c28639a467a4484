package com.zenrolio.foundation.advertising;

/**
 * A piece of ad work that an execution context runs later (and can cancel); running it invokes it.
 */
public abstract class Action implements Runnable {
    public abstract void Invoke();

    @Override
    public final void run() {
        Invoke();
    }
}
