package zenvetec.mirror.utils;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.zenrolio.foundation.android.ApplicationBase;

import kotlin.jvm.functions.Function0;

import unnamed.SoundEffect;
import unnamed.SoundFeedback;
import unnamed.VibratorCompat;
import zenvetec.mirror.MirrorBaseApplication;

/**
 * The touch feedback the settings ask for: the click sound ("soundOn", played by SoundFeedback)
 * and a short vibration ("vibrationOn").
 */
public final class InteractionUtils {
    private InteractionUtils() {
    }

    public static void performClickFeedback(Context context) {
        SoundFeedback.playSound(SoundEffect.CLICK);
        if (MirrorBaseApplication.Companion.getComponent().preferences.getBoolean("vibrationOn", false)) {
            new VibratorCompat((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate();
        }
    }

    /**
     * Bit 1 of mask: context takes its default, the application.
     */
    public static void performClickFeedback$default(Context context, int mask, Object marker) {
        performClickFeedback((mask & 1) != 0 ? ApplicationBase.getInstance() : context);
    }

    /**
     * A click on the view gives the touch feedback, then runs the action.
     */
    public static void setOnClickAction(View view, Context context, Function0<?> action) {
        view.setOnClickListener(clicked -> {
            performClickFeedback(context);
            action.invoke();
        });
    }

    /**
     * Bit 1 of mask: context takes its default, the view's.
     */
    public static void setOnClickAction$default(View view, Context context, Function0<?> action, int mask, Object marker) {
        setOnClickAction(view, (mask & 1) != 0 ? view.getContext() : context, action);
    }
}
