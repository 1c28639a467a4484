package app.gallery

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import mirror.storage.FileRepository
import zenvetec.mirror.view.gallery.Image

/**
 * Checks the gallery's photos in the background; state reports each one that can't be read.
 */
class GalleryViewModel : ViewModel() {

    private val corrupted = MutableSharedFlow<Image>(extraBufferCapacity = 64)
    val state: Flow<Image> = corrupted

    suspend fun verifyImageCorrupted(image: Image) {
        val readable = withContext(Dispatchers.IO) { FileRepository.instance.canDecode(image) }
        if (!readable) {
            image.markCorrupted()
            corrupted.emit(image)
        }
    }
}
