package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/**
 * How a view takes the system bar insets: margin() adds them to its margins, scroll() to its padding
 * (so scrolling content can pass under the bars).
 */
class InsetsSpec {
    internal var asMargin = false
    internal var asPadding = false

    fun margin() {
        asMargin = true
    }

    fun scroll() {
        asPadding = true
    }
}

/**
 * Applies the system bar and cutout insets to this view as [block] asks, on top of the margins and
 * padding it had when this was called.
 */
fun View.applyInsets(block: InsetsSpec.() -> Unit) {
    val spec = InsetsSpec().apply(block)
    val margins = (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
    }
    val padding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        if (spec.asMargin && margins != null) {
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = margins[0] + insets.left
                topMargin = margins[1] + insets.top
                rightMargin = margins[2] + insets.right
                bottomMargin = margins[3] + insets.bottom
            }
        }
        if (spec.asPadding) {
            view.setPadding(
                padding[0] + insets.left,
                padding[1] + insets.top,
                padding[2] + insets.right,
                padding[3] + insets.bottom
            )
            (view as? ViewGroup)?.clipToPadding = false
        }
        windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}
