package zenvetec.mirror.view.settings

import androidx.annotation.LayoutRes
import androidx.annotation.XmlRes
import java.io.Serializable

/**
 * What the settings screen shows: its preferences xml, the layout of the separators between its
 * categories and the layout of its rows. It travels in the screen's intent.
 */
data class SettingsConfig(
    @XmlRes val preferencesResId: Int,
    @LayoutRes val categoryLayoutResId: Int,
    @LayoutRes val itemLayoutResId: Int
) : Serializable
