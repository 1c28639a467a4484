package unnamed

import android.content.Context
import kotlin.math.max
import kotlin.math.min

/**
 * Long-side / short-side ratios of the screen: MEDIUM from 18:9, LARGE from 19.5:9.
 */
object ScreenAspectRatio {
    const val MEDIUM = 1.95f
    const val LARGE = 2.1f
}

class SizeDp(val width: Int)

class ScreenMetrics(val sizeDp: SizeDp, val aspectRatio: Float)

/**
 * The current window size in dp and its aspect ratio (long side over short side).
 */
fun getScreenMetrics(context: Context): ScreenMetrics {
    val configuration = context.resources.configuration
    val width = configuration.screenWidthDp
    val height = configuration.screenHeightDp
    val shortSide = max(1, min(width, height))
    return ScreenMetrics(SizeDp(width), max(width, height).toFloat() / shortSide)
}
