package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reads the battery state from the sticky BATTERY_CHANGED broadcast. (The step of
 * RuntimeUtils.getBatteryStatus; RuntimeUtils.kt stays out of the build.)
 */
public final class BatteryStatus {
    // The last level as a fraction, for reads where the intent omits level or scale.
    private static float batteryLevel = 1.0f;

    private BatteryStatus() {
    }

    public static NetworkSpeedState read(Context context) {
        // Registering a null receiver only returns the sticky battery intent and registers
        // nothing, so there is nothing to unregister.
        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            // With no sticky intent, every field is zeroed and the final flag is false.
            return new NetworkSpeedState(0, 0, false, false);
        }
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        float fraction;
        // For example, level 45 with scale 100 gives 0.45, which becomes 45 percent.
        if (level != -1 && scale != -1) {
            fraction = level / (float) scale;
            batteryLevel = fraction;
        } else {
            fraction = batteryLevel;
        }
        int status = intent.getIntExtra("status", -1);
        // Counts as charging when the status is the platform's charging (2) or full (5) value.
        boolean charging = status == 2 || status == 5;
        int plugged = intent.getIntExtra("plugged", -1);
        return new NetworkSpeedState(Math.round(fraction * 100.0f), plugged, charging, true);
    }
}
