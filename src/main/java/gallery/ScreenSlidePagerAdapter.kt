package gallery

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import preview.ImagePreviewFragment
import preview.PreviewFragment
import zenvetec.mirror.view.gallery.Image
import zenvetec.mirror.view.gallery.ImageViewerActivity

/**
 * One page per image: a photo in an ImagePreviewFragment, a set of frames in a PreviewFragment.
 * The fragments of the pages that exist are kept by position.
 */
@Suppress("DEPRECATION")
class ScreenSlidePagerAdapter(
    fragmentManager: FragmentManager,
    private val images: List<Image>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val registeredFragments = SparseArray<Fragment>()

    override fun getCount(): Int = images.size

    override fun getItem(position: Int): Fragment {
        val image = images[position]
        val fragment = if (image is Image.Single) ImagePreviewFragment() else PreviewFragment()
        return fragment.apply { arguments = PreviewFragment.arguments(image) }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, item)
    }
}

/**
 * Shows the viewer's images in this pager, opened on the one it was started with, and has the
 * picture of each page loaded as it comes into view. Runs until the viewer's scope ends.
 */
suspend fun ViewPager.collectImages(activity: ImageViewerActivity) {
    adapter = ScreenSlidePagerAdapter(activity.supportFragmentManager, activity.images)
    currentItem = activity.initialPosition
    val pager = this
    callbackFlow {
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                trySend(position)
            }
        }
        pager.addOnPageChangeListener(listener)
        awaitClose { pager.removeOnPageChangeListener(listener) }
    }.collect { position -> activity.viewModel.loadImage(activity.images[position]) }
}
