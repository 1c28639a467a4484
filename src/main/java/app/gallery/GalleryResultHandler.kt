package app.gallery

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import migration.MovedListener
import zenvetec.mirror.view.gallery.GalleryActivity
import zenvetec.mirror.view.gallery.Image

/**
 * What comes back to the gallery, by kind. 0: a delete request, 2: an intent sender (a system
 * confirmation); an accepted one reloads the photos. 1: the viewer, whose deleted photos leave the
 * grid and whose turned ones are drawn again. 3: a photo the migration moved into the folder.
 */
class GalleryResultHandler(
    private val activity: GalleryActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult>, MovedListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0, 2 -> if (result.resultCode == Activity.RESULT_OK) activity.loadImages()
            1 -> result.data?.let { showPreviewChanges(it) }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    override fun onMoved(image: Image) {
        activity.addImage(image)
    }

    private fun showPreviewChanges(data: Intent) {
        val adapter = activity.adapter
        val rotated = stringList(data, "ITEMS_ROTATED_IN_PREVIEW")
        val deleted = stringList(data, "ITEMS_DELETED_IN_PREVIEW")
        adapter.items.forEachIndexed { position, item ->
            if (item.image.uri.toString() in rotated) adapter.notifyItemChanged(position)
        }
        for (index in adapter.items.indices.reversed()) {
            if (adapter.items[index].image.uri.toString() in deleted) {
                adapter.items.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }
        activity.updateEmptyState()
    }

    private fun stringList(data: Intent, name: String): List<String> =
        data.getStringArrayListExtra(name) ?: emptyList()
}
