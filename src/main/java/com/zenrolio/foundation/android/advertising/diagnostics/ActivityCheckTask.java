/*
 * Timer task whose every run calls the monitor's checkUsage; BackgroundActivityMonitor schedules
 * one instance to fire once per second.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

public final class ActivityCheckTask extends TimerTask {

    public final BackgroundActivityMonitor monitor;

    public ActivityCheckTask(BackgroundActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        monitor.checkUsage();
    }

}
