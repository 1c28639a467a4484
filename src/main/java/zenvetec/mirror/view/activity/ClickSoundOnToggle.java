package zenvetec.mirror.view.activity;

import android.media.AudioManager;

import haptics.VibrationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.SoundFeedback;

/**
 * Shared stateless listener. It vibrates as the vibration setting asks, and plays the click only
 * when the new value is true.
 */
public final class ClickSoundOnToggle extends Lambda<Object> implements Function1<Object, Object> {
    public static final ClickSoundOnToggle instance = new ClickSoundOnToggle();

    public ClickSoundOnToggle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        VibrationHelper.vibrate();
        // Volume -1 uses the system default level.
        if (booleanValue) {
            ((AudioManager) SoundFeedback.audioManagerLazy.getValue()).playSoundEffect(AudioManager.FX_KEY_CLICK, -1.0f);
        }
        return Unit.INSTANCE;
    }
}
