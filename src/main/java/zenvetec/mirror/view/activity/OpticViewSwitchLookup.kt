/*
 * Returns the activity's view for the given id; requireViewById throws if no such view exists.
 */
package zenvetec.mirror.view.activity

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat

class OpticViewSwitchLookup(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View = ActivityCompat.requireViewById(activity, id)
}
