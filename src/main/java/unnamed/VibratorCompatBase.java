package unnamed;

import android.os.Build;
import android.os.Vibrator;

/**
 * A short vibration as touch feedback. From Android 8 the subclass makes it from a
 * VibrationEffect; before that the vibrator is run for the same time directly.
 */
public abstract class VibratorCompatBase {
    public final Vibrator vibrator;

    public VibratorCompatBase(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public abstract void vibrate(Vibrator vibrator, Class clazz);

    public final void vibrate() {
        if (Build.VERSION.SDK_INT >= 26) {
            vibrate(vibrator, getClass());
        } else {
            vibrator.vibrate(VibrationEffects.DURATION);
        }
    }
}
