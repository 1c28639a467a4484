package preview

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenrolio.flashlight.R
import gallery.ImageViewerViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import zenvetec.mirror.databinding.FragmentScreenSlidePageBinding
import zenvetec.mirror.view.gallery.Image

/**
 * A page of the viewer: shows the picture of its image as soon as the viewer has loaded it.
 */
open class PreviewFragment : Fragment(R.layout.fragment_screen_slide_page) {

    val image: PreviewImage by lazy {
        PreviewImage(BundleCompat.getParcelable(requireArguments(), ARG_IMAGE, Image::class.java)!!)
    }

    /**
     * What deleting this page removes.
     */
    val deleteRequest: Uri
        get() = image.source.uri

    protected val viewModel: ImageViewerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentScreenSlidePageBinding.bind(view)
        val picture = view as ImageView
        viewModel.bitmaps
            .map { it[image.source.uri] }
            .onEach { picture.setImageBitmap(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val ARG_IMAGE = "image"

        fun arguments(image: Image): Bundle = bundleOf(ARG_IMAGE to image)
    }
}

/**
 * The image of a page and the items it stands for (uri strings, as the gallery knows them).
 */
class PreviewImage(val source: Image) {
    val items: ArrayList<String>
        get() = arrayListOf(source.uri.toString())
}
