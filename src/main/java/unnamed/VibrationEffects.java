package unnamed;

import android.os.VibrationEffect;

/**
 * The feedback vibration: one short pulse at the device's default strength.
 */
public final class VibrationEffects {
    public static final long DURATION = 40L;

    private VibrationEffects() {
    }

    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(DURATION, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
