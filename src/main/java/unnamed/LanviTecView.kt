package unnamed

import android.view.View

/**
 * An in-house banner view as created by a LanviTecConfiguration.
 */
interface LanviTecView {
    val view: View

    fun setDarkTheme(isDarkTheme: Boolean)
}
