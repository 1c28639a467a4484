/*
 * Turns the given images into content uris and opens the system chooser with a single send intent
 * for all of them.
 */
package media

import android.app.Activity
import android.content.Intent
import com.zenrolio.flashlight.R
import mirror.storage.FileRepository
import zenvetec.mirror.view.gallery.Image

/**
 * Offers photos to other apps through the system's share sheet.
 */
object ImageSharer {
    fun share(activity: Activity, images: List<Image>) {
        // Images without a content uri are dropped; the list is an ArrayList because the
        // multiple-stream extra takes one.
        val uris = ArrayList(images.mapNotNull { FileRepository.instance.contentUri(activity, it) })
        // With nothing left, no chooser opens.
        if (uris.isEmpty()) return
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = "image/*"
        // Lets the chosen app read the uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.gallery_share)))
    }
}
