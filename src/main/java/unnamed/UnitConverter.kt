package unnamed

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

object UnitConverter {
    /**
     * A dimension in the given TypedValue unit (dp, sp ...) in whole pixels of this device.
     */
    @JvmStatic
    fun toPixels(unit: Int, value: Float): Int =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).roundToInt()
}
