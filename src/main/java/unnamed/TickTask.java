package unnamed;

import android.content.Context;
import android.os.BatteryManager;

import java.util.TimerTask;

/**
 * One tick of BatteryTicker: reads the battery's current (microamperes) and hands it to the
 * listener in mA, e.g. -1200000 becomes 1200.
 */
public final class TickTask extends TimerTask {
    @Override
    public void run() {
        BatteryManager batteryManager = (BatteryManager) BatteryNotifications.getContext()
            .getSystemService(Context.BATTERY_SERVICE);
        int currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        BatteryTicker.listener.invoke(Math.abs(currentNow / 1000));
    }
}
