package permission

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/**
 * The permission that lets the app read the photos in the shared pictures folder: the images
 * permission from Android 13, reading external storage before, and writing it (which also lets
 * the app delete there) up to Android 9.
 */
object StoragePermission {
    val value: String
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Manifest.permission.READ_EXTERNAL_STORAGE
            else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
}

/**
 * Asks the system for permission through launcher, whose callback gets the answer.
 */
class RequestPermissionAction(
    private val launcher: ActivityResultLauncher<String>,
    private val permission: String
) : () -> Unit {
    override fun invoke() {
        launcher.launch(permission)
    }
}
