/*
 * Writes one info line through LifecycleDispatcher's shared logger for each of four lifecycle
 * events. Create and destroy keep the empty defaults, so they log nothing.
 */
package com.zenrolio.foundation.android;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Logs the process going to the foreground or background and becoming visible or invisible.
 */
public final class ApplicationLifecycle$1 implements DefaultLifecycleObserver {

    /**
     * Resume and pause mark foreground and background, while start and stop mark visibility. Start
     * comes before resume.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        LifecycleDispatcher.log.logInfo("application is in foreground");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LifecycleDispatcher.log.logInfo("application is in background");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        LifecycleDispatcher.log.logInfo("application is visible");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        LifecycleDispatcher.log.logInfo("application is invisible");
    }
}
