/*
 * Holds the process-wide lifecycle from ProcessLifecycleOwner and attaches its own observer at
 * construction. register runs a DelayRunnable built from this dispatcher and the observer on the
 * main thread, because androidx lifecycle registries accept observers only there.
 */
package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.DelayRunnable;
import unnamed.Logger2;
import unnamed.LoggerFactory;

public final class LifecycleDispatcher {
    public static final Logger2 log = LoggerFactory.getLogger(LifecycleDispatcher.class.getSimpleName());
    public final Lifecycle lifecycleRegistry;

    public LifecycleDispatcher() {
        this.lifecycleRegistry = ProcessLifecycleOwner.get().getLifecycle();
        this.lifecycleRegistry.addObserver(new ApplicationLifecycle$1());
    }

    public final void register(LifecycleObserver observer) {
        DelayRunnable delayRunnable = new DelayRunnable(0, this, observer);
        // On the main thread the runnable runs inline and finishes before register returns. On any
        // other thread it is posted to the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delayRunnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(delayRunnable);
        }
    }
}
