/*
 * Measures this app's network bytes while the process is below the STARTED lifecycle state, and
 * escalates as the total grows. The constructor runs checkUsage once, then a timer runs it every
 * second. The first background tick records a baseline and later ticks compare against it. A
 * return to the foreground clears the baseline and ends any panic logging. At most one stage fires
 * per tick: panic logging, then a remote warning, then shutdown through ExitTask.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.net.TrafficStats;
import android.os.Process;

import androidx.lifecycle.Lifecycle;

import app.log.LoggerFacade;
import app.log.LoggerFactory;

import com.zenrolio.foundation.android.ZenrolioApplication;

import java.util.Timer;

/**
 * Uses android.net.TrafficStats to monitor the app's network activity while in
 * the background. If too much traffic is being generated, the app will
 * automatically shut itself down. Reports are logged at different stages.
 */
public final class BackgroundActivityMonitor {

    /**
     * Bytes of further growth needed before another local usage report.
     */
    private static final long Max_BeforeLogNonProxy =   25000;
    /**
     * Total background bytes that start panic logging.
     */
    private static final long Max_BeforePanicLogging =  10000;
    /**
     * Total bytes, reached after panic has started, that send one remote warning.
     */
    private static final long Max_BeforePanicWarning =  50000;
    /**
     * Total bytes that, once panic and the warning are both active, cancel the checks and exit one
     * second later.
     */
    private static final long Max_BeforeExit =          200000;

    public static BackgroundActivityMonitor instance;
    public final static LoggerFacade LOG = LoggerFactory.createLogger("BackgroundActivityMonitor");

    public final int uid;
    public boolean baselineSet;
    public long lastReportedBytes = 0;

    public long baselineRxBytes;
    public long baselineTxBytes;
    public Timer timer;

    /**
     * Kept so the shutdown branch can cancel the periodic check.
     */
    public ActivityCheckTask checkTask; // TimerTask can't be re-scheduled.

    public boolean panicActive;
    public boolean remoteActive;
    public final AdDiagnosticsLogger adLogger;

    public BackgroundActivityMonitor(AdDiagnosticsLogger adLogger) {
        this.adLogger = adLogger;
        this.uid = Process.myUid();
        if (timer != null) {
            LOG.warn("Already running.");
        } else {
            baselineSet = false;
            checkUsage();
            timer = new Timer("BackgroundActivityMonitor");
            checkTask = new ActivityCheckTask(this);
            timer.scheduleAtFixedRate(checkTask, 1000L, 1000L);
        }
    }

    public final void checkUsage() {
        if (ZenrolioApplication.getInstance().processLifecycle.registry.state.isAtLeast(Lifecycle.State.STARTED)) {
            // App is in the foreground!
            if (baselineSet) {
                // Ends the panic started in the background: panicDepth drops under the logger's
                // lock and, at zero, the stored config is applied again if logging is enabled.
                if (panicActive) {
                    AdDiagnosticsLogger logger = adLogger;
                    synchronized (logger) {
                        logger.panicDepth--;
                        if (logger.panicDepth == 0) {
                            if (logger.enabled) {
                                logger.applyConfig(logger.config);
                            }
                        } else if (logger.panicDepth < 0) {
                            AdDiagnosticsLogger.LOG.warn("Mismatched calls to start/stop panic logging! (too many calls to stop)");
                        }
                    }
                }
                panicActive = false;
                remoteActive = false;
            }
            // Clearing the flag makes the next background tick take a fresh baseline, so traffic
            // used in the foreground is not counted.
            baselineSet = false;
        } else {
            long rx = TrafficStats.getUidRxBytes(uid);
            long tx = TrafficStats.getUidTxBytes(uid);

            if (baselineSet) {

                long deltaRxPlusTx = rx - baselineRxBytes + tx - baselineTxBytes;
                // Reports once per 25000 bytes of growth: after a report at 30000, a total of
                // 50000 is skipped and 56000 is logged, since 56000 − 30000 exceeds 25000.
                if (deltaRxPlusTx - lastReportedBytes > Max_BeforeLogNonProxy) {
                    long deltaRx = rx - baselineRxBytes;
                    long deltaTx = tx - baselineTxBytes;
                    String warning = deltaRx + " bytes received and " + deltaTx + " bytes transmitted in background";
                    if (adLogger.localAdLogger == null) {
                        AdDiagnosticsLogger.LOG.warnWithTwoArgs("No local ad logger available to log message: (%s, %s, %s)",
                                "BackgroundActivityMonitor", AdLogCategory.BackgroundDataUsage, warning);
                    } else {
                        adLogger.localAdLogger.log("BackgroundActivityMonitor", AdLogCategory.BackgroundDataUsage, warning, 1);
                    }
                    lastReportedBytes = deltaRxPlusTx;
                }

                // The else-if chain lets only one stage fire per tick, so a jump straight to
                // 250000 bytes starts panic on one tick, warns on the next and schedules the exit
                // on the third.
                if (!panicActive && deltaRxPlusTx > Max_BeforePanicLogging) {
                    panicActive = true;
                    AdDiagnosticsLogger logger = adLogger;
                    synchronized (logger) {
                        logger.panicDepth++;
                        // Depth 1 means this is the outermost panic, so only then is the PANIC
                        // config applied.
                        if (logger.panicDepth == 1) {
                            if (logger.enabled) {
                                logger.applyConfig(AdLoggingConfig.PANIC);
                            }
                        } else if (logger.panicDepth > 10) {
                            AdDiagnosticsLogger.LOG.warn("Mismatched calls to start/stop panic logging? (too many calls to start)");
                        }
                    }
                    LOG.warnWithArg(rx - baselineRxBytes,
                            "Starting panic log with %d bytes received and %d bytes transmitted in background.",
                            tx - baselineTxBytes);
                    ZenrolioApplication.getReporter().logEvent(DiagnosticEvents.startPanic);
                } else if (!remoteActive && deltaRxPlusTx > Max_BeforePanicWarning) {
                    remoteActive = true;
                    String warning = (rx - baselineRxBytes) + " bytes received and " + (tx - baselineTxBytes) + " bytes transmitted in background!";
                    if (adLogger.remoteAdLogger == null) {
                        AdDiagnosticsLogger.LOG.warnWithTwoArgs("No remote ad logger available to log message: (%s, %s, %s)",
                                "System", AdLogCategory.BackgroundDataUsage, warning);
                    } else {
                        adLogger.remoteAdLogger.log("System", AdLogCategory.BackgroundDataUsage, warning, 1);
                    }

                    ZenrolioApplication.getReporter().logEvent(DiagnosticEvents.panicWarning);
                } else if (deltaRxPlusTx > Max_BeforeExit) {
                    // Stops further checks before scheduling the exit one second later on the same
                    // timer.
                    checkTask.cancel();
                    String warning = "Shutting down... " + (rx - baselineRxBytes) + " bytes received and " + (tx - baselineTxBytes)
                            + " bytes transmitted in background!";
                    if (adLogger.remoteAdLogger == null) {
                        AdDiagnosticsLogger.LOG.warnWithTwoArgs("No remote ad logger available to log message: (%s, %s, %s)",
                                "System", AdLogCategory.BackgroundDataUsage, warning);
                    } else {
                        adLogger.remoteAdLogger.log("System", AdLogCategory.BackgroundDataUsage, warning, 1);
                    }
                    timer.schedule(new ExitTask(), 1000L);
                }
            } else {
                // First background tick: the baseline is recorded with no comparison.
                baselineRxBytes = rx;
                baselineTxBytes = tx;
                lastReportedBytes = 0;
                baselineSet = true;
            }
        }
    }
}
