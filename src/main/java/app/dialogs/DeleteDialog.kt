/*
 * Wraps an AlertDialog whose two buttons call whichever handler the caller has set. A handler that
 * is left null leaves its button doing nothing but closing the dialog.
 */
package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zenrolio.flashlight.R

/**
 * Asks before photos are deleted: Delete runs onPositiveClick, Cancel runs onNegativeClick.
 */
class DeleteDialog(private val activity: Activity) {
    /**
     * The click lambdas read this property when the button is clicked, so a value set after show()
     * still applies.
     */
    var onPositiveClick: (() -> Any?)? = null
    var onNegativeClick: (() -> Any?)? = null

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.gallery_delete_dialog_title)
            .setMessage(R.string.gallery_delete_dialog_text)
            .setPositiveButton(R.string.gallery_delete) { _, _ -> onPositiveClick?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegativeClick?.invoke() }
            .show()
    }
}
