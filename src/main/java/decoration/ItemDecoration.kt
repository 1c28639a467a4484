package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps spacingDp between the items of a grid (half of it on each side of every item).
 */
class ItemDecoration(private val spacingDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (spacingDp * view.resources.displayMetrics.density / 2).toInt()
        outRect.set(half, half, half, half)
    }
}
