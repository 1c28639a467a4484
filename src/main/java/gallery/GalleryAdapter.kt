/*
 * Fills a grid from the items list, binding each GalleryImage to a holder whose square photo, set
 * badge and selection mark follow that item's fields. A tap or long press passes the holder's
 * current position to onImageClick or onItemLongClick, which the screen can replace.
 * setSelectionMode changes the one flag that every bind reads, then rebinds the whole grid so all
 * marks appear or vanish together.
 */
package gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.flashlight.R
import mirror.storage.FileRepository
import zenvetec.mirror.SquareImageView
import zenvetec.mirror.databinding.GalleryItemMrBinding
import zenvetec.mirror.view.gallery.Image

/**
 * The gallery's grid: a square thumbnail per photo, a badge on sets of frames, and in selection
 * mode a mark that shows whether the photo is selected.
 */
class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    /**
     * Callers change this list directly; within this adapter only setSelectionMode notifies the
     * grid.
     */
    val items = ArrayList<GalleryImage>()
    /**
     * Its result tells the view whether the long press was consumed; the default false leaves it
     * unhandled.
     */
    var onItemLongClick: (Int) -> Boolean = { false }
    var onImageClick: (Int) -> Unit = {}
    private var selectionMode = false

    fun countSelected(): Int = items.count { it.isSelected }

    /**
     * Leaving selection mode clears the selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionMode(enabled: Boolean) {
        // Clearing comes before the rebind below, so no old mark survives into the next selection.
        if (!enabled) {
            items.forEach { it.isSelected = false }
        }
        selectionMode = enabled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gallery_item_mr, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val photo: SquareImageView
        private val label3d: ImageView
        private val selector: ImageView

        init {
            GalleryItemMrBinding.bind(view)
            photo = ViewCompat.requireViewById(view, R.id.photo_image)
            label3d = ViewCompat.requireViewById(view, R.id.label3d_image)
            selector = ViewCompat.requireViewById(view, R.id.selector)
            view.setOnClickListener {
                // The position is NO_POSITION while the item is being removed or is not yet laid
                // out, and the callback is skipped then.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onImageClick(position)
            }
            view.setOnLongClickListener {
                val position = bindingAdapterPosition
                // With no position the long press is not consumed.
                position != RecyclerView.NO_POSITION && onItemLongClick(position)
            }
        }

        fun bind(item: GalleryImage) {
            label3d.isVisible = item.image is Image.Set
            selector.isVisible = selectionMode
            selector.isSelected = item.isSelected
            // A photo that can't be read shows as an empty tile of its own colour.
            if (item.isCorrupted) {
                // Holders are reused, so clearing the drawable keeps an earlier photo from showing
                // in this tile.
                photo.setImageDrawable(null)
                photo.setBackgroundResource(R.color.gallery_corrupted)
            } else {
                // The background is reset too, since a reused holder may still carry the corrupted
                // colour.
                photo.setBackgroundResource(R.color.gallery_panel_background)
                photo.setImageBitmap(FileRepository.instance.loadBitmap(item.image, THUMBNAIL_SIZE))
            }
        }
    }

    class GalleryImage(val image: Image, var isCorrupted: Boolean = false, var isSelected: Boolean = false)

    private companion object {
        const val THUMBNAIL_SIZE = 320
    }
}
