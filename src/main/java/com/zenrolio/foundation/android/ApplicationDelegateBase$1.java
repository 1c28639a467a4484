package com.zenrolio.foundation.android;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Process observer of the application. When the process is created a new session is counted
 * (so the first launch is session 1 before any screen opens), then the application's startup task
 * runs (onStartup).
 */
public final class ApplicationDelegateBase$1 implements DefaultLifecycleObserver {
    public final ApplicationBase application;

    public ApplicationDelegateBase$1(ApplicationBase application) {
        this.application = application;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        if (this.application.usageLogger != null) {
            this.application.usageLogger.increment();
        }
        ((zenvetec.mirror.MirrorBaseApplication) this.application).onStartup();
    }
}
