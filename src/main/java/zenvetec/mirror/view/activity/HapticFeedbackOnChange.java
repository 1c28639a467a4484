package zenvetec.mirror.view.activity;

import haptics.VibrationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.SoundEffect;
import unnamed.SoundFeedback;

/**
 * Shared stateless listener. It plays the push sound as the sound setting asks, and vibrates only
 * when the new value is true.
 */
public final class HapticFeedbackOnChange extends Lambda<Object> implements Function1<Object, Object> {
    public static final HapticFeedbackOnChange instance = new HapticFeedbackOnChange();

    public HapticFeedbackOnChange() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SoundFeedback.playSound(SoundEffect.PUSH);
        if (booleanValue) {
            VibrationHelper.vibrate();
        }
        return Unit.INSTANCE;
    }
}
