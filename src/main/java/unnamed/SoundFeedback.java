package unnamed;

import android.media.AudioManager;
import android.provider.Settings;

import com.zenrolio.foundation.android.ApplicationBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import zenvetec.mirror.MirrorBaseApplication;

public abstract class SoundFeedback {

    public static final Lazy audioManagerLazy;

    // Plays the effect only when the system's own sound effects are switched off.
    public static final void playSound(SoundEffect soundEffect) {

        ApplicationBase.getInstance();
        // Also returns when soundOn is false.
        if (!MirrorBaseApplication.Companion.getComponent().preferences.getBoolean("soundOn", false)
            || Settings.System.getInt(ApplicationBase.getInstance().getContentResolver(), "sound_effects_enabled", 1) != 0) {
            return;
        }
        // Ordinal 0 plays effect 0 and ordinal 1 plays effect 5. Any other ordinal throws
        // NoWhenBranchMatchedException and plays nothing.
        int soundId = soundEffect.ordinal();
        if (soundId == 0) {
            soundId = 0;
        } else {
            if (soundId != 1) {
                throw new NoWhenBranchMatchedException();
            }
            soundId = 5;
        }
        ((AudioManager) audioManagerLazy.getValue()).playSoundEffect(soundId, -1.0f);
    }

    static {
        audioManagerLazy = LazyKt.lazy(new ServiceInitializer(12));
    }
}
