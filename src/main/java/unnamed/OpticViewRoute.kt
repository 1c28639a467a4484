package unnamed

import androidx.fragment.app.Fragment
import com.zenrolio.mirror.commons.ui.base.Route

/**
 * The screen of the optic view mode: the zoom bar and the flash button over the camera preview.
 */
object OpticViewRoute : Route {
    override fun createFragment(): Fragment = OpticViewFragment()
}
