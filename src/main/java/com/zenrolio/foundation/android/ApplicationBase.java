/*
 * Process-wide application base that publishes itself as a static instance and wires logging,
 * crash handling and service setup. Construction records the startup time once and creates the
 * exception handler and lifecycle dispatcher. onCreate builds a composite usage logger and hands
 * it to the exception handler and the analytics logger. It then creates the session counter,
 * registers an application lifecycle observer, and initializes the ServiceLocator singleton. The
 * casts require the concrete application to be a MirrorBaseApplication.
 */
package com.zenrolio.foundation.android;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import unnamed.AnalyticsEventLogger;
import unnamed.AppOpenLoadListenerImpl;
import unnamed.StartupTimer;
import unnamed.AppUsageLogger;
import unnamed.Clock;
import unnamed.CompositeUsageLogger;
import unnamed.DebugUsageLogger;
import unnamed.FeatureFlags2;
import unnamed.FirebaseTelemetry;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LocalStorage;
import unnamed.OptionsSource;
import unnamed.ScreenKey;
import unnamed.ServiceBundle;
import unnamed.ServiceCallbacks;
import unnamed.ServiceDefaults;
import unnamed.ServiceFactory;
import unnamed.ServiceLocator;
import unnamed.ServiceOptions;
import unnamed.ServiceSetup;
import unnamed.SessionCounter;
import unnamed.SettingsStore;
import unnamed.SetupSource;
import unnamed.StateSource;
import unnamed.WindowReadyCallback;
import unnamed.StartupRunnable;

public abstract class ApplicationBase extends Application {
    /**
     * Created lazily by getSettings on first access and reused after that.
     */
    public static LocalStorage settings;
    public static zenvetec.mirror.MirrorBaseApplication instance;
    public SessionCounter usageLogger;
    public final AppOpenLoadListenerImpl environment;
    public final ZenrolioExceptionHandler exceptionHandler;
    public final LifecycleDispatcher lifecycleDispatcher;

    public ApplicationBase() {
        // Only the first construction in the process records the start time and registers the
        // window-ready activity callback.
        if (StartupTimer.startTime == 0) {
            StartupTimer.startTime = Clock.now();
            StartupRunnable windowReadyState = new StartupRunnable();
            registerActivityLifecycleCallbacks(new WindowReadyCallback((zenvetec.mirror.MirrorBaseApplication) this, windowReadyState));
        }
        instance = (zenvetec.mirror.MirrorBaseApplication) this;
        this.environment = AppOpenLoadListenerImpl.INSTANCE;
        // The handler installs the default uncaught exception route here, before onCreate. Its
        // reporterChain and eventLogger are assigned later in onCreate.
        this.exceptionHandler = new ZenrolioExceptionHandler();
        this.lifecycleDispatcher = new LifecycleDispatcher();
    }

    public static SettingsStore getSettings() {
        if (settings == null) {
            instance.getClass();
            settings = new LocalStorage();
        }
        return settings;
    }

    public static ApplicationBase getInstance() {
        // If no application has been constructed, the current process is killed instead of
        // returning.
        if (instance == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return instance;
    }

    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        this.environment.getClass();
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // The loggers are app usage and Firebase telemetry, plus a debug logger only when the
        // debug menu is enabled.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AppUsageLogger(this));
        zenvetec.mirror.MirrorBaseApplication application = (zenvetec.mirror.MirrorBaseApplication) this;
        arrayList.addAll(CollectionsKt.listOf(new FirebaseTelemetry(application, null, 2, null)));
        if (FeatureFlags2.isDebugMenuEnabled()) {
            arrayList.add(new DebugUsageLogger());
        }
        CompositeUsageLogger compositeUsageLogger = new CompositeUsageLogger(arrayList);
        ZenrolioExceptionHandler handler = this.exceptionHandler;
        handler.reporterChain = compositeUsageLogger;
        AnalyticsEventLogger.setLogger(compositeUsageLogger);
        this.environment.getClass();
        this.usageLogger = new SessionCounter(new LocalStorage(), new ScreenKey(8));
        this.lifecycleDispatcher.register(new ApplicationDelegateBase$1(this));
        handler.eventLogger = this.usageLogger;
        FeatureFlags2.isDebugMenuEnabled();
        ServiceOptions serviceOptions = new ServiceOptions();
        ServiceFactory factory = ServiceDefaults.factory;
        ServiceSetup serviceSetup = new ServiceSetup(factory, serviceOptions);
        ServiceCallbacks serviceCallbacks = new ServiceCallbacks();
        ServiceBundle bundle = new ServiceBundle(serviceSetup, serviceOptions, serviceCallbacks);
        ServiceLocator.companion.getClass();
        // ServiceLocator is a process-wide singleton built from the bundle's setup, options and
        // state sources. A second initialization fails with "Already initialized" instead of
        // replacing it.
        if (ServiceLocator.instance == null) {
            OptionsSource optionsSource = bundle.optionsSource;
            StateSource stateSource = bundle.stateSource;
            SetupSource setupSource = bundle.setupSource;
            ServiceLocator.instance = new ServiceLocator(setupSource, optionsSource, stateSource, null);
            return;
        }
        Intrinsics.throwIllegalState("Already initialized");
    }
}
