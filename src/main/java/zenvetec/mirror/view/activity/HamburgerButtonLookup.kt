/*
 * Returns the activity's view for the given id on each call, throwing when none matches.
 */
package zenvetec.mirror.view.activity

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat

class HamburgerButtonLookup(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View = ActivityCompat.requireViewById(activity, id)
}
