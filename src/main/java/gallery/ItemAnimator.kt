package gallery

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The grid's animations without the cross-fade on change, so selecting a photo does not flash it.
 */
class ItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
