/*
 * Logs the app's visibility and foreground changes. The constructor takes a Lifecycle from
 * ProcessLifecycleOwner and hands its method a an anonymous DefaultLifecycleObserver. That
 * observer writes one info line per transition; its a and onDestroy methods do nothing.
 * ZenrolioApplication creates one instance in its constructor and later uses the same lifecycle
 * field for its own observer.
 */
package com.zenrolio.foundation.android;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.log.LoggerFacade;
import app.log.LoggerFactory;

public final class ApplicationLifecycle {
    /**
     * Shared static logger named after this class, used by every logging callback below.
     */
    public static LoggerFacade log = LoggerFactory.createLogger(ApplicationLifecycle.class.getSimpleName());

    /**
     * Public so ZenrolioApplication can attach its own observer to the same lifecycle.
     */
    public final Lifecycle lifecycle;

    public ApplicationLifecycle() {
        lifecycle = ProcessLifecycleOwner.k.h;
        lifecycle.a(
                new DefaultLifecycleObserver() {
                    @Override
                    public final void a(LifecycleOwner lifecycle) {}

                    @Override
                    public final void c(LifecycleOwner lifecycle) {
                        log.infoWithArg("foreground", "application is in %s");
                    }

                    @Override
                    public final void h(LifecycleOwner lifecycle) {
                        log.infoWithArg("background", "application is in %s");
                    }

                    @Override
                    public final void onDestroy(LifecycleOwner lifecycle) {}

                    @Override
                    public final void onStart(LifecycleOwner lifecycle) {
                        log.infoWithArg("visible", "application is %s");
                    }

                    @Override
                    public final void onStop(LifecycleOwner lifecycle) {
                        log.infoWithArg("invisible", "application is %s");
                    }
                });
    }
}
