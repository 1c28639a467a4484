/*
 * Invoking it launches the activity's permissionLauncher with the camera permission, reading the
 * launcher again on every call.
 */
package zenvetec.mirror.view.activity

import android.Manifest

class CameraPermissionRequester(
    private val activity: MainActivity
) : () -> Unit {

    private val permission = Manifest.permission.CAMERA

    override operator fun invoke() {
        val launcher = activity.permissionLauncher
        launcher.launch(permission)
    }
}
