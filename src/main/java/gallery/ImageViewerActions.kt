package gallery

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.dialogs.DeleteDialog
import kotlinx.coroutines.launch
import media.ImageSharer
import zenvetec.mirror.view.gallery.ImageViewerActivity
import zenvetec.mirror.view.gallery.ImageViewerLaunchAction

/**
 * The viewer's back button: back as the system's back press does (reporting the turned photos).
 */
class BackClickListener(private val activity: ImageViewerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
    }
}

/**
 * The viewer's menu button opens its menu (share, delete).
 */
class MenuClickListener(private val activity: ImageViewerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.actionMenu.show()
    }
}

/**
 * Turns the photo on the current page a quarter turn clockwise.
 */
class RotateClickListener(private val activity: ImageViewerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val image = activity.currentFragment.image.source
        activity.lifecycleScope.launch { activity.viewModel.rotate(image) }
    }
}

/**
 * Offers the photo on the current page to other apps.
 */
class ShareClickListener(private val activity: ImageViewerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ImageSharer.share(activity, listOf(activity.currentFragment.image.source))
    }
}

/**
 * Asks before the photo on the current page is deleted.
 */
class DeleteClickListener(private val activity: ImageViewerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        DeleteDialog(activity).apply { onPositiveClick = ImageViewerLaunchAction(activity) }.show()
    }
}

/**
 * A confirmed deletion that came back as a result ends the viewer as a direct one does.
 */
class ActivityResultHandler(private val activity: ImageViewerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onDeleted()
        }
    }
}
