/*
 * Timer task that ends the process with exit status 5; BackgroundActivityMonitor schedules it
 * after too much background traffic.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

public final class ExitTask extends TimerTask {
    
    public ExitTask() {
    }

    @Override
    public final void run() {
        System.exit(5);
    }

}
