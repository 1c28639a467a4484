package migration

import android.os.Environment
import com.zenrolio.foundation.android.ApplicationBase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mirror.storage.FileRepository
import zenvetec.mirror.view.gallery.Image

/**
 * Moves the photos an older version kept in the app's own pictures folder into the shared one,
 * where the gallery and other apps find them.
 */
class MigrationHelper {

    /**
     * Each photo moved is handed to onMoved on the main thread; run from a background thread.
     */
    suspend fun migrateSingleFrames(onMoved: MovedListener) {
        val repository = FileRepository.instance
        val oldFolder = ApplicationBase.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        val photos = oldFolder.listFiles()?.filter { repository.isImageFile(it) } ?: return
        if (photos.isEmpty()) return
        repository.folder.mkdirs()
        for (photo in photos) {
            val target = File(repository.folder, photo.name)
            if (target.exists()) continue
            val moved = photo.renameTo(target) || (photo.copyTo(target).exists() && photo.delete())
            if (moved) {
                val image = repository.toImage(target)
                withContext(Dispatchers.Main) { onMoved.onMoved(image) }
            }
        }
    }
}

fun interface MovedListener {
    fun onMoved(image: Image)
}
