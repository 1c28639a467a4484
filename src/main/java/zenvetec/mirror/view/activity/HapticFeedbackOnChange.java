package zenvetec.mirror.view.activity;

import app.flashlight2.SoundEffect;
import app.flashlight2.SoundPlayer;
import app.flashlight2.VibratorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless listener. It always plays the push sound, and vibrates only when the new value
 * is true.
 */
public final class HapticFeedbackOnChange extends Lambda implements Function1<Object, Object> {
    public static final HapticFeedbackOnChange instance = new HapticFeedbackOnChange();

    public HapticFeedbackOnChange() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SoundPlayer.play(SoundEffect.PushSound.instance);
        if (booleanValue) {
            VibratorHelper.vibrate(150, 40L);
        }
        return Unit.INSTANCE;
    }
}
