package media

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Deletes photos of the app's pictures folder. They are the app's own files, so no confirmation of
 * the system is needed; onDeleted runs once all are gone.
 */
object ImageDeleter {
    @JvmStatic
    fun delete(context: Context, uris: List<Uri>, onDeleted: () -> Unit) {
        val deleted = uris.all { uri -> uri.path?.let { File(it).deleteRecursively() } ?: false }
        if (deleted) {
            onDeleted()
        }
    }
}
