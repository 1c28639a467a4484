/*
 * Vibrator adapter whose vibrate override ignores the class argument and plays the effect from
 * VibrationEffects.createEffect on the vibrator passed to that call.
 */
package unnamed;

import android.os.Vibrator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VibratorCompat extends VibratorCompatBase
{
    static {
        new Companion(null);
    }
    
    public VibratorCompat(final Vibrator vibrator) {
        super(vibrator);
    }
    
    @Override
    public final void vibrate(final Vibrator vibrator, final Class clazz) {
        vibrator.vibrate(VibrationEffects.createEffect());
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }
}
