package app.gallery

import zenvetec.mirror.view.gallery.ImageViewerActivity

/**
 * Tells the viewer that the photo it shows is deleted, which ends it with that result.
 */
class PreviewItemsUpdate(private val activity: ImageViewerActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onDeleted()
    }
}
