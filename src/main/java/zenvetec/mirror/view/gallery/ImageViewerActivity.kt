/*
 * Shows a swipeable full-screen pager of the images passed in the launching intent, starting at a
 * given position. It reports back to the caller which items were rotated and, on delete, which
 * items were deleted. onCreate binds the pager to the view model's images, loads the starting
 * image, and gives each click listener this activity. Delete events from the view model end in
 * deleteAndFinish, and full-screen events hide or show the rotate button and share item.
 */
package zenvetec.mirror.view.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.zenrolio.flashlight.R
import extensions.throttleClick
import gallery.ActivityResultHandler
import gallery.BackClickListener
import gallery.DeleteClickListener
import gallery.ImageViewerViewModel
import gallery.MenuClickListener
import gallery.RotateClickListener
import gallery.ScreenSlidePagerAdapter
import gallery.ShareClickListener
import gallery.collectImages
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.ActionMenu
import preview.ImagePreviewFragment
import preview.PreviewFragment
import sheet.ActionSheet
import sheet.ActionSheetBase
import unnamed.AnalyticsEventLogger
import unnamed.BaseActivity

class ImageViewerActivity : BaseActivity() {

    companion object {}

    /**
     * Flipped after each change by fullScreenToggle, so it tracks whether the low-profile flag is
     * set right now.
     */
    private var fullScreen = false

    internal val viewModel: ImageViewerViewModel by viewModels()

    /**
     * Looked up on first use, so none of these views may be touched before setContentView in
     * onCreate; requireViewById throws if the id is absent from the layout.
     */
    private val viewPager: ViewPager by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById(this, R.id.full_image_viewer) }

    private val rotateButton: ImageButton by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById(this, R.id.rotate_btn) }

    private val menuButton: ImageView by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById(this, R.id.menu_button) }

    private val backButton: ImageView by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById(this, R.id.back_button) }

    /**
     * Reading this with no extras on the intent throws at the non-null assertion.
     */
    internal val initialPosition: Int by lazy { intent.extras!!.getInt("INTENT_EXTRA_POSITION") }

    internal val images: List<Image> by lazy {
        // A missing list becomes empty, which makes onCreate skip the pager and the image load.
        intent.extras!!.getParcelableArrayList("INTENT_EXTRA_IMAGES") ?: emptyList()
    }

    /**
     * The delete and share listeners receive this activity, through which they reach
     * currentFragment and viewModel.
     */
    internal val actionMenu: ActionMenu by lazy {
        ActionMenu(this, menuButton).apply {
            deleteItem.isVisible = true
            onDeleteClick = DeleteClickListener(this@ImageViewerActivity)
            onShareClick = ShareClickListener(this@ImageViewerActivity)
        }
    }

    private val actionSheet: ActionSheetBase by lazy {
        ActionSheet(this).apply { listener = ActionSheetListener(this@ImageViewerActivity) }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    // Switches the low-profile system UI flag on and off
    private val fullScreenToggle: () -> Unit = {
        window.decorView.systemUiVisibility = if (!fullScreen) 1 else 0
        fullScreen = !fullScreen
    }

    /**
     * Reads the fragment the adapter registered for the pager's current index; the cast needs that
     * entry to exist and to be a PreviewFragment.
     */
    val currentFragment: PreviewFragment
        get() = (viewPager.adapter as ScreenSlidePagerAdapter).registeredFragments.get(
            viewPager.currentItem
        ) as PreviewFragment

    fun deleteAndFinish() {
        // Rotated items are wrapped in an ArrayList so putExtra can carry them.
        var intent = Intent()
        intent.putExtra(
            "ITEMS_ROTATED_IN_PREVIEW",
            ArrayList(viewModel.rotatedItems)
        )
        intent = Intent(intent)
        intent.putExtra(
            "ITEMS_DELETED_IN_PREVIEW",
            currentFragment.image.items
        )
        // The caller gets RESULT_OK with both extras; the analytics branch below still reads
        // currentFragment, because finish only schedules teardown.
        setResult(Activity.RESULT_OK, intent)
        finish()
        if (currentFragment is ImagePreviewFragment) {
            AnalyticsEventLogger.logEvent("PreviewImageDotsMenuDeleteClick")
        } else {
            AnalyticsEventLogger.logEvent("Preview3dDotsMenuDeleteClick")
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(
            "ITEMS_ROTATED_IN_PREVIEW",
            ArrayList(viewModel.rotatedItems)
        )
        // Set before super.onBackPressed, which finishes the activity, so the caller still
        // receives any rotations with the cancel.
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_gallery_image_viewer)
        // Guards both the pager binding and the indexed read of the starting image.
        if (images.isNotEmpty()) {
            lifecycleScope.launch { viewPager.collectImages(this@ImageViewerActivity) }
            val image = images[initialPosition]
            viewModel.viewModelScope.launch { viewModel.loadImage(image) }
        }
        // getOrNull returns null for an empty list, so the rotate button is hidden then.
        rotateButton.isVisible = images.getOrNull(initialPosition) is Image.Single
        rotateButton.throttleClick(RotateClickListener(this))
        menuButton.throttleClick(MenuClickListener(this))
        backButton.throttleClick(BackClickListener(this))
        setupActionMenu()
        // Both flows are collected in lifecycleScope and stop when the activity is destroyed.
        viewModel.deleteEvents.onEach { deleteAndFinish() }.launchIn(lifecycleScope)
        viewModel.fullScreenEvents.onEach { fullscreen ->
            val hasControls = !fullscreen
            // Checks the image at the starting position, not the page now shown.
            rotateButton.isVisible = hasControls && images.getOrNull(initialPosition) is Image.Single
            actionMenu.shareItem.isVisible = hasControls
        }.launchIn(lifecycleScope)
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ImagePreviewFragment) {
            // Only ImagePreviewFragment instances receive the toggle; other preview fragments
            // never switch the flag.
            fragment.fullScreenToggle = fullScreenToggle
        }
    }

    /**
     * Builds the menu with the screen, so the full-screen events find its share item.
     */
    private fun setupActionMenu() {
        // Shown at start; full-screen events hide it and show it again later.
        actionMenu.shareItem.isVisible = true
    }
}
