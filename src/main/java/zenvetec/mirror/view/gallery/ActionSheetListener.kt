/*
 * Routes a tap on the viewer's action sheet, by the clicked view's id, to a new share or delete
 * listener for the activity.
 */
package zenvetec.mirror.view.gallery

import android.view.View
import com.zenrolio.flashlight.R
import gallery.DeleteClickListener
import gallery.ShareClickListener

/**
 * The viewer's actions for the items of its action sheet.
 */
class ActionSheetListener(private val activity: ImageViewerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other id is ignored.
        when (view.id) {
            R.id.share_item -> ShareClickListener(activity).onClick(view)
            R.id.delete_item -> DeleteClickListener(activity).onClick(view)
        }
    }
}
