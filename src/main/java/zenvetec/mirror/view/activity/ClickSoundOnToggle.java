package zenvetec.mirror.view.activity;

import android.media.AudioManager;

import app.flashlight2.SoundPlayer;
import app.flashlight2.VibratorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless listener. It always gives a throttled vibration, and plays the click only when
 * the new value is true.
 */
public final class ClickSoundOnToggle extends Lambda implements Function1<Object, Object> {
    public static final ClickSoundOnToggle instance = new ClickSoundOnToggle();

    public ClickSoundOnToggle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        VibratorHelper.vibrateThrottled(40L, false);
        // Effect 0 is the standard key click, and volume -1 uses the system default level.
        if (booleanValue) {
            ((AudioManager) SoundPlayer.audioManager.getValue()).playSoundEffect(0, -1.0f);
        }
        return Unit.INSTANCE;
    }
}
