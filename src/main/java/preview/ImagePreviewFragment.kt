package preview

import android.os.Bundle
import android.view.View

/**
 * The page of a photo: a tap switches the viewer in and out of full screen.
 */
class ImagePreviewFragment : PreviewFragment() {

    var fullScreenToggle: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            fullScreenToggle?.invoke()
            viewModel.toggleFullScreen()
        }
    }
}
