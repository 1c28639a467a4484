package gallery

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mirror.storage.FileRepository
import zenvetec.mirror.view.gallery.Image

/**
 * The viewer's state: the pictures loaded so far (by image uri), the photos turned while it was
 * open (uri strings, for the gallery to refresh), whether it is in full screen, and the event that
 * the shown photo was deleted.
 */
class ImageViewerViewModel : ViewModel() {

    private val loaded = MutableStateFlow<Map<Uri, Bitmap>>(emptyMap())
    val bitmaps: StateFlow<Map<Uri, Bitmap>> = loaded

    val rotatedItems = LinkedHashSet<String>()

    val fullScreenEvents = MutableStateFlow(false)

    val deleteEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Loads the picture of image once; one that can't be read is marked corrupted and shows none.
     */
    suspend fun loadImage(image: Image) {
        if (image.uri in loaded.value) return
        val bitmap = withContext(Dispatchers.IO) { FileRepository.instance.loadBitmap(image, PREVIEW_SIZE) }
        if (bitmap == null) {
            image.markCorrupted()
        } else {
            loaded.update { it + (image.uri to bitmap) }
        }
    }

    /**
     * Turns the photo a quarter turn clockwise, on disk and on screen.
     */
    suspend fun rotate(image: Image) {
        val bitmap = withContext(Dispatchers.IO) {
            if (FileRepository.instance.rotate(image)) FileRepository.instance.loadBitmap(image, PREVIEW_SIZE) else null
        } ?: return
        rotatedItems.add(image.uri.toString())
        loaded.update { it + (image.uri to bitmap) }
    }

    fun toggleFullScreen() {
        fullScreenEvents.value = !fullScreenEvents.value
    }

    fun onDeleted() {
        deleteEvents.tryEmit(Unit)
    }

    private companion object {
        const val PREVIEW_SIZE = 2048
    }
}
