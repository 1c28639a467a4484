package haptics

import android.content.Context
import android.os.Vibrator
import com.zenrolio.foundation.android.ApplicationBase
import unnamed.VibratorCompat
import zenvetec.mirror.MirrorBaseApplication

/**
 * The device's vibrator as the settings screen uses it: whether there is one, and the feedback
 * pulse of VibratorCompat.
 */
object VibrationHelper {

    private val vibrator: Vibrator
        get() = ApplicationBase.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * The device can vibrate, so the vibration setting means something.
     */
    @JvmStatic
    fun isEnabled(): Boolean = vibrator.hasVibrator()

    /**
     * One feedback pulse, given only while "vibrationOn" is set.
     */
    @JvmStatic
    fun vibrate() {
        if (MirrorBaseApplication.Companion.getComponent().isVibrationOn) {
            VibratorCompat(vibrator).vibrate()
        }
    }
}
