/*
 * Hosts a settings screen. onCreate builds a SettingsFragment from the SettingsConfig in the
 * launching intent, and a fragment lifecycle callback attaches click listeners to known preference
 * keys once each preference fragment's view exists. finish reports RESULT_OK to the caller.
 */
package zenvetec.mirror.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import unnamed.BaseActivity
import com.zenrolio.flashlight.R
import haptics.VibrationHelper
import zenvetec.mirror.view.settings.SettingsConfig
import zenvetec.mirror.view.settings.SettingsFragment
import preferences.ClickListener

class SettingsActivity : BaseActivity() {

    /**
     * Lazy so the lookup runs only after setContentView has inflated the layout; requireViewById
     * throws if the id is absent.
     */
    private val backButton by lazy { ActivityCompat.requireViewById<View>(this, R.id.back_image_button) }
    private val fragmentCallbacks = FragmentLifecycleCallbacks()

    /**
     * Every exit through finish, including the back button below, returns RESULT_OK.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it here would discard that restored state.
        if (savedInstanceState == null) {
            // Precondition: the intent must carry extras holding a SettingsConfig under this key,
            // otherwise the !! here or the cast below throws.
            val settingsConfig = intent.extras!!.getSerializable("SETTINGS_SCREEN_CONFIG")
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.settings, SettingsFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("SETTINGS_CONFIG_KEY", settingsConfig as SettingsConfig)
                        }
                    }
                )
                .commit()
        }

        // Passing true also covers child fragments. Because commit is asynchronous, registering
        // after it still catches the new fragment's view creation.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentCallbacks,
            true
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The on-screen back button shares the system back handling.
        backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private inner class FragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks() {

        /**
         * Runs on each fragment view creation, so listeners are reattached after recreation; keys
         * missing from the screen are skipped by the safe calls.
         */
        override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
            if (fragment is PreferenceFragmentCompat) {
                // The vibration option stays hidden unless VibrationHelper reports it enabled.
                fragment.findPreferenceByKey("vibrationOn")?.apply {
                    isVisible = VibrationHelper.isEnabled()
                    // Unlike the setClickListener helper, this passes isEnabled false and a fixed
                    // action.
                    onPreferenceClickListener = ClickListener(
                        isEnabled = false,
                        action = HapticFeedbackOnChange.instance,
                        eventName = "SettingsVibrationClick"
                    )
                }
                fragment.findPreference<Preference>("soundOn")?.apply {
                    onPreferenceClickListener = ClickListener(
                        isEnabled = false,
                        action = ClickSoundOnToggle.instance,
                        eventName = "SettingsSoundClick"
                    )
                }
                fragment.findPreference<Preference>("TURN_ON_FLASHLIGHT_AT_STARTUP")?.apply {
                    setClickListener("SettingsTurnOnStartupClick")
                }
                fragment.findPreference<Preference>("TURN_OFF_FLASHLIGHT_AT_EXIT")?.apply {
                    setClickListener("SettingsTurnOffLockScreenClick")
                }
                fragment.findPreference<Preference>("opticViewOn")?.apply {
                    setClickListener("SettingsOpticViewClick")
                }
                fragment.findPreference<Preference>("FLASHLIGHT_NOTIFICATION_ENABLED")?.apply {
                    // The only preference given an action through the helper; the others get just
                    // an event name.
                    setClickListener("SettingsQuickAccessClick", BatteryServiceToggle(this@SettingsActivity))
                }
                fragment.findPreference<Preference>("chargeRate")?.apply {
                    setClickListener("SettingsChargeMeterClick")
                }
            }
        }

        private fun PreferenceFragmentCompat.findPreferenceByKey(key: String): Preference? {
            return findPreference(key)
        }

        /**
         * By default no action is attached and isEnabled is true, so most preferences pass only
         * their event name.
         */
        private fun Preference.setClickListener(eventName: String, action: ((Boolean) -> Any?)? = null, isEnabled: Boolean = true) {
            onPreferenceClickListener = ClickListener(
                isEnabled = isEnabled,
                action = action,
                eventName = eventName
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // The screen's intent carries its config under the key onCreate reads.
        fun createIntent(context: Context, config: SettingsConfig): Intent =
            Intent(context, SettingsActivity::class.java).putExtra("SETTINGS_SCREEN_CONFIG", config)
    }
}
