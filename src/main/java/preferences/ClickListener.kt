package preferences

import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import haptics.VibrationHelper
import unnamed.AnalyticsEventLogger
import unnamed.SoundEffect
import unnamed.SoundFeedback

/**
 * A settings switch's click: logs eventName with the new value, gives the usual tap feedback when
 * isEnabled (the sound and vibration switches give their own), then hands the new value to action.
 */
class ClickListener(
    private val isEnabled: Boolean,
    private val action: ((Boolean) -> Any?)?,
    private val eventName: String
) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        // The switch has taken and stored its new value before its click listener runs.
        val checked = (preference as TwoStatePreference).isChecked
        AnalyticsEventLogger.logEvent(eventName, checked)
        if (isEnabled) {
            SoundFeedback.playSound(SoundEffect.CLICK)
            VibrationHelper.vibrate()
        }
        action?.invoke(checked)
        return true
    }
}
