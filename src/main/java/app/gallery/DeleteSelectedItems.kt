package app.gallery

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mirror.storage.FileRepository
import zenvetec.mirror.view.gallery.GalleryActivity

/**
 * Deletes the selected photos of the gallery, takes them out of its grid and goes back to
 * browsing. A photo that could not be deleted stays in the grid.
 */
class DeleteSelectedItems(private val activity: GalleryActivity) : suspend (CoroutineScope) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = activity.adapter
        val selected = adapter.items.filter { it.isSelected }
        val deleted = withContext(Dispatchers.IO) { selected.filter { FileRepository.instance.delete(it.image) } }
        adapter.items.removeAll(deleted.toSet())
        adapter.notifyDataSetChanged()
        activity.setMode(GalleryActivity.MODE_FOUR)
        activity.updateEmptyState()
    }
}
