package unnamed

import androidx.fragment.app.Fragment
import com.zenrolio.mirror.commons.ui.base.Route

/**
 * The screen of the nice-flash mode: the light button with the compass.
 */
object FlashlightRoute : Route {
    override fun createFragment(): Fragment = FlashlightFragment()
}
