/*
 * Base Application that gives each app a logger and passes configuration and low-memory events on
 * to the listeners in componentCallbacks. The listeners run after the framework's own handling.
 */
package com.zenrolio.foundation.android;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import app.log.LoggerFacade;
import app.log.LoggerFactory;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class LoggingApplication extends Application {
    /**
     * Static and reassigned by every constructor from the runtime class name, so a subclass such
     * as ZenrolioApplication logs under its own simple name.
     */
    public static LoggerFacade log;

    /**
     * Raw list; each element is cast to ComponentCallbacks when events are forwarded, so an
     * element of any other type throws ClassCastException.
     */
    public final LinkedList componentCallbacks = new LinkedList();

    public LoggingApplication() {
        log = LoggerFactory.createLogger(getClass().getSimpleName());
    }

    public final String getVersionName() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty PackageInfo has a null versionName, so callers receive null when the
            // package lookup fails.
            packageInfo = new PackageInfo();
        }
        return packageInfo.versionName;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Iterator each = componentCallbacks.iterator();
        while (each.hasNext()) {
            ((android.content.ComponentCallbacks) each.next()).onConfigurationChanged(configuration);
        }
    }

    @Override
    public final void onLowMemory() {
        log.infoWithArg(this.hashCode(), "OnLowMemory %d");
        super.onLowMemory();
        Iterator each = componentCallbacks.iterator();
        while (each.hasNext()) {
            ((android.content.ComponentCallbacks) each.next()).onLowMemory();
        }
    }

    @Override
    public final void onTerminate() {
        log.debugWithArg(this.hashCode(), "OnTerminate %d");
        super.onTerminate();
    }
}
