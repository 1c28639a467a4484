package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;

import unnamed.DelayRunnable;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.sf2;
import unnamed.zh0;

public final class LifecycleDispatcher {
    public static final Logger2 log = LoggerFactory.getLogger(LifecycleDispatcher.class.getSimpleName());
    public final androidx.lifecycle.a lifecycleRegistry;

    public LifecycleDispatcher() {
        this.lifecycleRegistry = sf2.j.f;
        this.lifecycleRegistry.a(new ApplicationLifecycle$1());
    }

    public final void register(zh0 observer) {
        DelayRunnable delayRunnable = new DelayRunnable(0, this, observer);
        // Registration always happens on the main thread: immediately when already there,
        // otherwise posted, so from other threads the observer is attached later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delayRunnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(delayRunnable);
        }
    }
}
