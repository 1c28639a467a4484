package gallery

import android.view.View
import media.ImageSharer
import zenvetec.mirror.view.gallery.GalleryActivity

/**
 * The gallery's back button: back as the system's back press does.
 */
class BackClickAction(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
    }
}

/**
 * The gallery's menu button opens its menu (share, delete).
 */
class MenuClickAction(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.galleryMenu.show()
    }
}

/**
 * The menu's share item starts selecting the photos to share.
 */
class ShareMenuAction(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setMode(GalleryActivity.MODE_TWO)
    }
}

/**
 * The menu's delete item starts selecting the photos to delete.
 */
class DeleteMenuAction(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setMode(GalleryActivity.MODE_ONE)
    }
}

/**
 * The bottom panel's share offers the selected photos to other apps.
 */
class ShareClickAction(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ImageSharer.share(activity, activity.adapter.items.filter { it.isSelected }.map { it.image })
    }
}

/**
 * The bottom panel's delete asks before the selected photos are deleted.
 */
class DeleteClickAction(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.deleteDialog.show()
    }
}

/**
 * Without storage access the gallery has nothing to show, so refusing it closes the screen.
 */
class PermissionDeniedAction(private val activity: GalleryActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
