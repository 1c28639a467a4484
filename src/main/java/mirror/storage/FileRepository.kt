package mirror.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zenvetec.mirror.view.gallery.Image

/**
 * The app's photos: the files in its folder of the shared pictures folder. A photo is an image
 * file there (Image.Single); a folder in it holding image frames is a set (Image.Set), shown by its
 * first frame. Every image carries the file uri of its file or folder.
 */
class FileRepository {

    /**
     * Pictures/Flashlight of the shared storage (where the file provider's "pictures" path points).
     */
    val folder: File
        get() = File(File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), FOLDER_NAME)

    /**
     * Hands each photo, newest first, to onImage on the main thread; run from a background thread.
     */
    suspend fun loadImages(onImage: (Image) -> Unit) {
        val entries = folder.listFiles()?.filter { isImageFile(it) || frames(it).isNotEmpty() } ?: return
        for (file in entries.sortedByDescending { it.lastModified() }) {
            val image = toImage(file)
            withContext(Dispatchers.Main) { onImage(image) }
        }
    }

    fun isImageFile(file: File): Boolean =
        file.isFile && file.extension.lowercase() in IMAGE_EXTENSIONS

    fun toImage(file: File): Image =
        if (file.isDirectory) Image.Set(Uri.fromFile(file), false, file.name)
        else Image.Single(Uri.fromFile(file), false, file.name)

    /**
     * The file that shows the image: the photo itself, or the first frame of a set.
     */
    fun previewFile(image: Image): File? {
        val file = File(image.uri.path ?: return null)
        return if (image is Image.Set) frames(file).firstOrNull() else file
    }

    /**
     * The image decoded no larger than maxSize on its longer side, or null when it can't be read.
     */
    fun loadBitmap(image: Image, maxSize: Int): Bitmap? {
        val file = previewFile(image) ?: return null
        val bounds = bounds(file) ?: return null
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2
        }
        return decode(file, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }

    fun canDecode(image: Image): Boolean = previewFile(image)?.let { bounds(it) } != null

    /**
     * Turns a photo a quarter turn clockwise and writes it back in its own format.
     */
    fun rotate(image: Image): Boolean {
        val file = File(image.uri.path ?: return false)
        val bitmap = decode(file, BitmapFactory.Options()) ?: return false
        val matrix = Matrix().apply { postRotate(90f) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        val format = if (file.extension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return file.outputStream().use { rotated.compress(format, JPEG_QUALITY, it) }
    }

    fun delete(image: Image): Boolean {
        val file = File(image.uri.path ?: return false)
        return file.deleteRecursively()
    }

    /**
     * A uri other apps may read (through the app's file provider) for the file that shows image.
     */
    fun contentUri(context: Context, image: Image): Uri? {
        val file = previewFile(image) ?: return null
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    private fun bounds(file: File): BitmapFactory.Options? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(file, bounds)
        return bounds.takeIf { it.outWidth > 0 && it.outHeight > 0 }
    }

    private fun decode(file: File, options: BitmapFactory.Options): Bitmap? =
        if (file.isFile) file.inputStream().buffered().use { BitmapFactory.decodeStream(it, null, options) } else null

    private fun frames(dir: File): List<File> =
        if (dir.isDirectory) dir.listFiles()?.filter { isImageFile(it) }?.sortedBy { it.name } ?: emptyList()
        else emptyList()

    companion object {
        const val FOLDER_NAME = "Flashlight"
        private const val JPEG_QUALITY = 95
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp")

        val instance = FileRepository()
    }
}
