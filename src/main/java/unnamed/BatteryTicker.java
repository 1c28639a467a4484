package unnamed;

import java.util.Timer;

import kotlin.jvm.functions.Function1;

/**
 * The shared one-second ticker of BatteryLevelService: the timer that runs TickTask and the
 * listener that receives the charge current in mA.
 */
public final class BatteryTicker {
    public static Timer timer;
    public static Function1 listener;

    /**
     * Cancels the running timer, if any, so the next startBatteryMonitor starts a fresh one.
     */
    public static void stop() {
        Timer running = timer;
        if (running != null) {
            running.cancel();
            timer = null;
        }
    }
}
