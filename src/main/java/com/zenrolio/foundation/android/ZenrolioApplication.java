/*
 * Application base that sets up process-wide services during construction and onCreate. The
 * constructor runs first: it records the start time once and publishes the static instance. It
 * also creates the exception handler and the ApplicationLifecycle, and installs a DebugMode as
 * PlatformSpecifics.instance. onCreate then picks a usage reporter and shares it with the
 * exception handler and PlatformSpecifics. It builds LaunchStats with a lifecycle observer that
 * counts launches, initializes DebugMode, and creates AppFeatures from the subclass configuration.
 * Both PlatformSpecifics and AppFeatures refuse a second initialization, so only one application
 * may be built per process.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import analytics.UsageTracker;

import callbacks.StartupCallback;

import config.AppConfig;
import config.AppFeatures;

import app.debugmenu.DebugMenu;

import device.AndroidSettings;
import device.DebugMode;

import app.launch.LaunchKeys;
import app.launch.LaunchStats;

import app.log.Logger;
import app.log.LoggerFacade;

import app.logging.CompositeLogger;
import app.logging.HandlerLogger;
import app.logging.QueuedLogger;
import app.logging.SessionPrefs;
import app.logging.SessionTracker;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import platform.PlatformSpecifics;

import settings.ApplicationSettings;

import startup.AppStartup;

import time.Clock;

import ui.windowhook.DelayedWindowRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public abstract class ZenrolioApplication extends LoggingApplication {
    /**
     * Set in the constructor and read by the static accessors below.
     */
    public static ZenrolioApplication instance;

    public final ZenrolioExceptionHandler exceptionHandler;
    public final ApplicationLifecycle lifecycle;
    public LaunchStats launchTracker;
    public static AndroidSettings platformServices;

    /**
     * Supplies the activity-result handler, callbacks and options that onCreate copies into
     * AppFeatures.
     */
    public abstract AppConfig getConfiguration();

    public abstract ArrayList getModules();

    public static ApplicationSettings getPlatformServices() {

        if (platformServices == null) {
            // This dereferences instance, so a call made before any application is constructed
            // throws NullPointerException.
            instance.getClass();
            platformServices = new AndroidSettings();
        }

        return platformServices;
    }
    public static ZenrolioApplication getInstance() {
        final ZenrolioApplication application = instance;
        if (instance != null) {
            return application;
        }

        // With no constructed application, the process kills itself rather than return an
        // instance.
        Process.killProcess(Process.myPid());
        return application;
    }

    public static UsageTracker getReporter() {
        final PlatformSpecifics platformSpecifics = PlatformSpecifics.getInstance();
        return platformSpecifics.getUsageTracker();
    }

    @Override
    public void onCreate() {
        log.debugWithArg(this.hashCode(), "OnCreate %d");
        super.onCreate();

        // A static flag limits SessionTracker registration to once per process; the tracker
        // receives the current version name.
        if (SessionPrefs.sessionActive == false) {
            SessionPrefs.sessionActive = true;
            String name = getInstance().getVersionName();

            ZenrolioApplication application = getInstance();
            application.registerActivityLifecycleCallbacks(new SessionTracker(name));
        }

        UsageTracker reporter;
        // With a valid signature, reports go both to a HandlerLogger and to a queued logger;
        // otherwise only a queued logger is used.
        if (DebugMenu.isSignatureValid) {

            UsageTracker[] wrapped = {new HandlerLogger(this), new QueuedLogger(new FirebaseTokenCopier(this, 0))};
            reporter =  new CompositeLogger(Arrays.asList(wrapped));
        } else {
            reporter =  new QueuedLogger(new FirebaseTokenCopier(this, 1));
        }
        exceptionHandler.reporter = reporter;

        // An existing tracker on PlatformSpecifics is kept; the new reporter only fills an empty
        // slot.
        if (PlatformSpecifics.instance.tracker == null) {
            PlatformSpecifics.getInstance().tracker = reporter;
        }

        getVersionName();
        getPackageName();

        // createSettingsStore lets subclasses replace the default launch keys.
        launchTracker = new LaunchStats(new AndroidSettings(), createSettingsStore());
        final ApplicationLifecycle applicationLifecycle = lifecycle;
        applicationLifecycle.getClass();

        final DefaultLifecycleObserver lifecycleListener = new DefaultLifecycleObserver() {
            @Override
            public final void a(LifecycleOwner owner) {}

            @Override
            public final void c(LifecycleOwner owner) {}

            @Override
            public final void h(LifecycleOwner owner) {}

            @Override
            public final void onDestroy(LifecycleOwner owner) {}

            @Override
            public final void onStart(LifecycleOwner owner) {
                final LaunchStats stats = launchTracker;
                // Example: a stored count of 4 is written back as 5 under the key from stats.keys.
                int launchCount = stats.getLaunchCount() + 1;
                stats.settings.setInt(launchCount, stats.keys.getLaunchCountKey());
                String versionName = getInstance().getVersionName();
                String previousVersion = stats.settings.getString("application.version", null);
                // On a version change, for example stored "1.2" and current "1.3", three values
                // are saved. They are the new name, the previous name (null on first launch) and
                // the current time in milliseconds.
                if (!versionName.equals(previousVersion)) {
                    stats.settings.setString("application.version", versionName);
                    stats.settings.setString("application.prev_version", previousVersion);
                    stats.settings.setLong(new Date().getTime(), "application.upgradeDate");
                }
            }

            @Override
            public final void onStop(LifecycleOwner owner) {}
        };

        // The dispatcher always runs on the main thread. It runs directly when already there;
        // otherwise it is posted to the main looper and runs after onCreate returns.
        final boolean onMainThread = (Looper.myLooper() == Looper.getMainLooper());
        final LifecycleDispatcher task = new LifecycleDispatcher(applicationLifecycle, lifecycleListener, 0);
        if (onMainThread) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }

        exceptionHandler.launchTracker = launchTracker;

        // This cast relies on the constructor having installed a DebugMode as
        // PlatformSpecifics.instance.
        final DebugMode debugMode = (DebugMode) PlatformSpecifics.getInstance();
        debugMode.initialize();

        AppConfig configuration = getConfiguration();
        AppFeatures.Companion.getClass();
        // A second onCreate in the same process fails here, so AppFeatures is created only once.
        if (!(AppFeatures.instance == null)) {
            throw new IllegalStateException("Already initialized".toString());
        }
        AppFeatures.instance = new AppFeatures(
                configuration.activityResultHandler, configuration.callbacks, configuration.options, null);
    }

    /**
     * Overridable source of launch-count keys; the default is LaunchStats.DefaultLaunchKeys.
     */
    public LaunchKeys.LaunchKeySource createSettingsStore() {
        return new LaunchStats.DefaultLaunchKeys();
    }

    @Override
    public final void startActivities(Intent[] intents) {
        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        // Application-level launches use the same detector gate as LocalizedActivity, but without
        // null checks on the arguments; refused launches are dropped without notice.
        if (detector.areAllAllowed(intents)) {
            super.startActivities(intents);
        }
    }

    @Override
    public final void startActivities(Intent[] intents, Bundle bundle) {
        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        if (detector.areAllAllowed(intents)) {
            super.startActivities(intents, bundle);
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        if (detector.isAllowed(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public final void startActivity(Intent intent, Bundle bundle) {
        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        if (detector.isAllowed(intent)) {
            super.startActivity(intent, bundle);
        }
    }

    public ZenrolioApplication() {
        // A zero start time marks the first construction in this process, so start timing and the
        // DelayedWindowRunner are set up only once.
        if (AppStartup.startTime == 0L) {
            AppStartup.startTime = Clock.now();
            final StartupCallback callback = new StartupCallback(6);
            registerActivityLifecycleCallbacks(new DelayedWindowRunner(this, callback));
        }
        instance = this;
        this.exceptionHandler = new ZenrolioExceptionHandler();
        this.lifecycle = new ApplicationLifecycle();
        final DebugMode debugMode = new DebugMode();

        // A second construction throws here, after instance, the exception handler and the
        // lifecycle have already been replaced.
        if (PlatformSpecifics.instance != null) {
            throw new UnsupportedOperationException("Cannot Initialize PlatformSpecific twice.");
        }

        PlatformSpecifics.instance = debugMode;

        LoggerFacade log = LoggingApplication.log;
        Object[] args = new Object[0];
        Logger logger = log.logger;
        // The message is formatted and written only when INFO is enabled on the underlying logger.
        if (logger.infoEnabled) {
            logger.logFormatted("INFO", "Constructing application", args);
        }
    }
}
