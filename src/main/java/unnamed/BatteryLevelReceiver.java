package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zenvetec.mirror.utils.BatteryLevelService;

/**
 * Registered by BatteryLevelService (kind 0) for battery level changes and charger plug and unplug:
 * each broadcast keeps the charge-current ticker running and refreshes the battery notification.
 */
public final class BatteryLevelReceiver extends BroadcastReceiver {
    public final BatteryLevelService service;
    public final int kind;

    public BatteryLevelReceiver(BatteryLevelService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkSpeedState state = BatteryStatus.read(context);
        BatteryLevelService.startBatteryMonitor(this.service, state);
        BatteryNotifications.show(state);
    }
}
