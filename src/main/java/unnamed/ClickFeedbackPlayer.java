package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.HapticFeedbackConstants;

/**
 * Click feedback of the in-house screens: a short vibration and/or the system click sound, each only
 * when the screen's config turned it on (null counts as off).
 */
public class ClickFeedbackPlayer {
    private Activity activity;
    private boolean vibrationEnabled;
    private boolean soundEnabled;

    public final void setup(Activity activity, Boolean vibrationEnabled, Boolean soundEnabled) {
        this.activity = activity;
        this.vibrationEnabled = Boolean.TRUE.equals(vibrationEnabled);
        this.soundEnabled = Boolean.TRUE.equals(soundEnabled);
    }

    public final void play() {
        if (activity == null) {
            return;
        }
        if (vibrationEnabled) {
            activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (soundEnabled) {
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
            }
        }
    }
}
