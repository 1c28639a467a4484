package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.zenrolio.foundation.android.ApplicationBase;

/**
 * Reads the charging state from the sticky battery broadcast each time it is asked.
 */
public final class ChargingViewModel {

    /**
     * A full battery that is still plugged in counts as charging.
     */
    public final boolean isCharging() {
        Intent battery = ApplicationBase.getInstance().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
