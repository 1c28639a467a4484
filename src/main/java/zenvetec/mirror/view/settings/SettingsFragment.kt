package zenvetec.mirror.view.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.TwoStatePreference

/**
 * The settings list, built from the SettingsConfig in its arguments. The switches read and write
 * the app's default preferences, the store the rest of the app reads.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * A value written to the store by other code (the quick-launch switch clears "chargeRate")
     * shows on its switch at once.
     */
    private val storeListener = SharedPreferences.OnSharedPreferenceChangeListener { store, key ->
        val preference = key?.let { findPreference<TwoStatePreference>(it) }
        preference?.isChecked = store.getBoolean(key, false)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        @Suppress("DEPRECATION")
        val config = requireArguments().getSerializable("SETTINGS_CONFIG_KEY") as SettingsConfig
        setPreferencesFromResource(config.preferencesResId, rootKey)
        applyLayouts(preferenceScreen, config)
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(storeListener)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(storeListener)
        super.onPause()
    }

    // Categories show as separators, every other preference as a row.
    private fun applyLayouts(group: PreferenceGroup, config: SettingsConfig) {
        for (i in 0 until group.preferenceCount) {
            val preference = group.getPreference(i)
            if (preference is PreferenceCategory) {
                preference.layoutResource = config.categoryLayoutResId
                applyLayouts(preference, config)
            } else {
                preference.layoutResource = config.itemLayoutResId
            }
        }
    }
}
