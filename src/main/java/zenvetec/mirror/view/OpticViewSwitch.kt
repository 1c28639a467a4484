/*
 * A custom toggle-style view that inflates its own layout and shows an on or off state by swapping
 * the thumb icon and moving the thumb to one end of the background. Callers drive it only through
 * setEnabledState. The child views are looked up lazily, so they are found only after init has
 * inflated the layout.
 */
package zenvetec.mirror.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import zenvetec.mirror.R

class OpticViewSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : ConstraintLayout(context, attrs, defAttr) {

    /**
     * requireViewById throws if the inflated layout lacks this ID, so a renamed ID fails on first
     * use rather than at construction.
     */
    private val thumbBackgroundView: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<ImageView>(this, R.id.thumb_background)
    }
    private val thumbIconView: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<ImageView>(this, R.id.thumb_icon)
    }
    private val backgroundView: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<ImageView>(this, R.id.background)
    }

    /**
     * attachToRoot is true, so the layout's views become children of this view, which the lazy
     * lookups rely on.
     */
    init {
        checkNotNull(
            LayoutInflater
                .from(context)
                .inflate(R.layout.view_optic_view_switch, this, true)
        )
    }

    private fun setThumbAlign(isOpticEnabled: Boolean) {
        val params = thumbBackgroundView.layoutParams as LayoutParams

        // Only one horizontal constraint is kept, because keeping both would center the thumb.
        // Enabled pins it to the background's end, and disabled pins it to the start.
        if (isOpticEnabled) {
            params.startToStart = LayoutParams.UNSET
            params.endToEnd = backgroundView.id
        } else {
            params.startToStart = backgroundView.id
            params.endToEnd = LayoutParams.UNSET
        }

        // Reassigning the params makes the view pick up the changed constraints and lay out again.
        thumbBackgroundView.layoutParams = params
    }

    private fun setThumbIcon(isOpticEnabled: Boolean) {
        // checkNotNull throws IllegalStateException if the chosen drawable cannot be resolved.
        thumbIconView.setImageDrawable(
            checkNotNull(
                ContextCompat.getDrawable(context,
                    if (isOpticEnabled) R.drawable.thumb_icon_active else R.drawable.thumb_icon_inactive
                )
            )
        )
    }

    fun setEnabledState(isOpticEnabled: Boolean) {
        setThumbIcon(isOpticEnabled)
        setThumbAlign(isOpticEnabled)
    }
}
