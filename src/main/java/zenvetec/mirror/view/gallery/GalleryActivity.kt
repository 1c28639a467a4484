/*
 * Shows stored images in a three-column grid and lets the user select several of them to share or
 * delete. FileRepository.loadImages feeds each image into addImage, which appends it to the
 * adapter unless its file name is already there. The view model later reports corrupted images
 * through its state flow, and the matching items are flagged. An integer mode controls the screen:
 * a long click enters share-and-delete selection, item clicks toggle selection and update the
 * title and bottom panels, and back returns to browsing. finish() reports whether the first image
 * changed since the first load.
 */
package zenvetec.mirror.view.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.ApplicationBase
import decoration.ItemDecoration
import app.dialogs.DeleteDialog
import gallery.BackClickAction
import gallery.DeleteClickAction
import gallery.DeleteMenuAction
import app.gallery.DeleteSelectedItems
import app.gallery.GalleryResultHandler
import app.gallery.GalleryViewModel
import gallery.MenuClickAction
import gallery.PermissionDeniedAction
import gallery.ShareClickAction
import gallery.ShareMenuAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.ActionMenu
import migration.MigrationHelper
import permission.RequestPermissionAction
import permission.StoragePermission
import gallery.GalleryAdapter
import gallery.ItemAnimator
import mirror.storage.FileRepository
import unnamed.AdsState
import unnamed.AnalyticsEventLogger
import unnamed.BaseAdActivity
import unnamed.InterstitialAdsManager
import unnamed.InterstitialShowCallback
import unnamed.PermissionRationaleDialog
import unnamed.PreferencesHolder

/**
 * Needed because loadImages clears the list and calls notifyDataSetChanged instead of a ranged
 * notify.
 */
@SuppressLint("NotifyDataSetChanged")
class GalleryActivity : BaseAdActivity() {

    // Permissions Launchers
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Denying storage access closes the screen, so the grid is never shown without
                // permission.
                loadImages()
            } else {
                finish()
            }
        }

    /**
     * Used by the delete flows: a grant starts DeleteSelectedItems, and a denial does nothing.
     */
    private val deleteStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                lifecycleScope.launch(block = DeleteSelectedItems(this@GalleryActivity))
            }
        }

    // Activity Result Launchers
    private val deleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GalleryResultHandler(this, 0)
        )

    /**
     * Each launcher passes its own integer to GalleryResultHandler, so the shared handler can tell
     * which flow returned: 0 for delete, 1 for the viewer, 2 for intent senders, and 3 for
     * migration in loadImages.
     */
    private val imageViewerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GalleryResultHandler(this, 1)
        )

    private val settingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            GalleryResultHandler(this, 2)
        )

    /**
     * The activity is recreated on any result, whatever the result code is.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ActivityCompat.recreate(this)
    }

    // UI Views
    private val adFrame by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<FrameLayout>(this, R.id.adFrame) }
    /**
     * These lookups run on first access and throw if the id is missing, so they must not be read
     * before setContentView in onCreate.
     */
    private val emptyView by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ImageView>(this, R.id.emptyView) }
    private val backButton by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ImageView>(this, R.id.back_button) }
    private val menuButton by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ImageView>(this, R.id.menu_button) }
    private val titleView by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<TextView>(this, R.id.action_bar_title) }
    private val bottomPanel by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ViewGroup>(this, R.id.galleryBottomPanel) }
    private val shareContainer by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ViewGroup>(this, R.id.shareBottomContainer) }
    private val deleteContainer by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ViewGroup>(this, R.id.deleteBottomContainer) }
    private val recyclerView by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<RecyclerView>(this, R.id.recyclerView) }
    /**
     * Resolves the same id as emptyView, so the background image from the intent extras is drawn
     * into the empty-state view.
     */
    private val backgroundImage by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<AppCompatImageView>(this, R.id.emptyView) }

    // State & Models
    internal val adapter = GalleryAdapter().apply {
        // The adapter routes taps to the selection logic below, with onLongItemClick deciding
        // whether a long press is consumed.
        onItemLongClick = ::onLongItemClick
        onImageClick = ::onItemClick
    }
    /**
     * Anchored to menuButton and built on first use, so it first runs after setContentView in
     * onCreate.
     */
    internal val galleryMenu by lazy { ActionMenu(this, menuButton) }
    internal val deleteDialog by lazy {
        DeleteDialog(this).apply {
            // Confirming the dialog runs GalleryLoadAction for this activity, and dismissing it
            // only logs.
            onPositiveClick = GalleryLoadAction(this@GalleryActivity)
            onNegativeClick = GalleryDialogCancelLogger.instance
        }
    }
    /**
     * Built only when permission is missing; accepting requests the permission through
     * storagePermissionLauncher, and cancelling runs PermissionDeniedAction.
     */
    private val permissionDialog by lazy {
        val permission = StoragePermission.value
        PermissionRationaleDialog(
            this,
            permission,
            R.string.storage_permission_dialog_text_gallery,
            true,
            RequestPermissionAction(storagePermissionLauncher, permission)
        ).apply {
            onCancel = PermissionDeniedAction(this@GalleryActivity)
        }
    }
    /**
     * Starts in browsing mode, where taps open the viewer instead of selecting.
     */
    private var mode: Int = MODE_FOUR
    private val viewModel: GalleryViewModel by viewModels()
    private val migrationHelper by lazy { MigrationHelper() }

    /**
     * Holds the running load so that a new load can cancel it before clearing the list.
     */
    private var loadJob: Job? = null
    /**
     * The first image of the first completed load, which finish() compares against.
     */
    private var firstImage: GalleryAdapter.GalleryImage? = null

    // --- Selection Logic ---

    private fun onLongItemClick(position: Int): Boolean {
        // Acts only while browsing: it switches to share-and-delete mode and selects the pressed
        // item. In any selection mode it returns false, so the long press is not consumed.
        if (mode == MODE_FOUR) {
            setMode(MODE_THREE)
            val item = adapter.items[position].apply { isSelected = !isSelected }
            adapter.notifyItemChanged(position, item)

            updateTitle(adapter.countSelected())
            updateBottomPanels(mode)

            AnalyticsEventLogger.logEvent("GalleryPhotoLongClick")
            return true
        }
        return false
    }

    private fun onItemClick(position: Int) {
        // Lets the base activity know the user touched the screen.
        onUserInteraction()

        when (mode) {
            MODE_ONE, MODE_TWO, MODE_THREE -> {
                val item = adapter.items[position].apply { isSelected = !isSelected }
                adapter.notifyItemChanged(position, item)
                updateTitle(adapter.countSelected())

                // Example: in MODE_TWO, selecting one image shows share and hides delete.
                // Deselecting it leaves zero selected, which hides both and the whole panel.
                val hasSelection = adapter.countSelected() != ZERO_VALUE
                val isShareVisible =
                    hasSelection && (mode == MODE_TWO || mode == MODE_THREE)

                shareContainer.visibility = if (isShareVisible) View.VISIBLE else View.GONE

                val isDeleteVisible =
                    hasSelection && (mode == MODE_ONE || mode == MODE_THREE)

                deleteContainer.visibility = if (isDeleteVisible) View.VISIBLE else View.GONE

                shareContainer.isEnabled = hasSelection
                deleteContainer.isEnabled = hasSelection

                bottomPanel.visibility = if (hasSelection) View.VISIBLE else View.GONE
            }

            MODE_FOUR -> {
                // The viewer receives the whole list plus the tapped index, and its result goes to
                // handler code 1.
                val images = adapter.items.map { it.image }
                val intent = Intent(this, ImageViewerActivity::class.java).apply {
                    putExtra("INTENT_EXTRA_POSITION", position)
                    putParcelableArrayListExtra("INTENT_EXTRA_IMAGES", ArrayList(images))
                }
                imageViewerLauncher.launch(intent)
            }
        }
    }


    private fun updateTitle(count: Int) {
        // With nothing selected, the menu and the generic title come back; otherwise, for example
        // with 3 selected, the menu hides and the title is formatted with "3".
        if (count == ZERO_VALUE) {
            menuButton.visibility = View.VISIBLE
            titleView.text = getString(R.string.select_items)
        } else {
            menuButton.visibility = View.GONE
            titleView.text = getString(R.string.selected_count, count.toString())
        }
    }

    internal fun updateEmptyState() {
        when {
            // Menu visibility is left unchanged in the selected case, because updateTitle already
            // hides it.
            adapter.items.isEmpty() -> {
                // collection is not available or empty
                emptyView.visibility = View.VISIBLE
                menuButton.visibility = View.GONE
            }

            adapter.countSelected() == ZERO_VALUE -> {
                // collection is not empty, no photo selected
                menuButton.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
            }

            else -> {
                // collection is not empty, photo selected
                emptyView.visibility = View.GONE
            }
        }
    }

    internal fun loadImages() {
        // Cancelling keeps two loads from adding to the same list at once.
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        loadJob = lifecycleScope.launch {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            withContext(Dispatchers.IO) {
                FileRepository.instance.loadImages(::addImage)
            }

            // One-time migration of single frames to scoped storage
            if (!PreferencesHolder.prefs.getBoolean("IS_SCOPED_STORAGE_MIGRATION_SINGLE_FRAMES_PERFORMED_KEY", false)) {
                // The flag is written before the migration runs, so the migration is attempted at
                // most once, even if it throws or is cancelled.
                PreferencesHolder.prefs.putBoolean("IS_SCOPED_STORAGE_MIGRATION_SINGLE_FRAMES_PERFORMED_KEY", true)
                withContext(Dispatchers.IO) {
                    migrationHelper.migrateSingleFrames(GalleryResultHandler(this@GalleryActivity, 3))
                }
            }

            // Set only while it is null, so later reloads keep the first baseline.
            if (firstImage == null) firstImage = adapter.items.firstOrNull()
            updateEmptyState()
        }
    }

    internal fun addImage(image: Image) {
        val item = GalleryAdapter.GalleryImage(image, isCorrupted = image.isCorrupted())

        val fileName = item.image.fileName
        // Duplicates are detected by file name alone: if two images share a name, only the first
        // one added is listed.
        if (adapter.items.none { it.image.fileName == fileName }) {
            val pos = adapter.items.size
            adapter.items.add(item)
            adapter.notifyItemInserted(pos)
        }
        // Images already known to be corrupted are not rechecked; results come back through
        // viewModel.state, which onCreate collects.
        if (!image.isCorrupted()) {
            viewModel.viewModelScope.launch {
                viewModel.verifyImageCorrupted(image)
            }
        }
    }

    // --- Lifecycle & Setup ---

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered with the activity lifecycle before super.onCreate; permission is rechecked on
        // every change, so nothing reloads without access.
        ImagesContentChangeNotifier(this, {
            if (ContextCompat.checkSelfPermission(ApplicationBase.getInstance(), StoragePermission.value) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                loadImages()
            }
        }, lifecycle)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)

        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        }

        // Without permission the rationale dialog is shown first, and loading waits for the
        // launcher callback.
        if (ContextCompat.checkSelfPermission(ApplicationBase.getInstance(), StoragePermission.value) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionDialog.show()
        } else {
            loadImages()
        }

        // Three columns, with ItemDecoration(8) spacing the grid cells.
        val gridLayoutManager = GridLayoutManager(this, 3)
        val itemDecoration = ItemDecoration(8)
        recyclerView.apply {
            adapter = this@GalleryActivity.adapter
            layoutManager = gridLayoutManager
            addItemDecoration(itemDecoration)
            itemAnimator = ItemAnimator()
        }
        titleView.setText(R.string.gallery)
        galleryMenu.deleteItem.isVisible = true
        galleryMenu.onShareClick = ShareMenuAction(this)
        galleryMenu.onDeleteClick = DeleteMenuAction(this)
        backButton.setOnClickListener(BackClickAction(this))
        menuButton.setOnClickListener(MenuClickAction(this))
        shareContainer.setOnClickListener(ShareClickAction(this))
        deleteContainer.setOnClickListener(DeleteClickAction(this))

        adFrame.isVisible = AdsState.isEnabled()

        intent.extras?.apply {
            // getInt returns 0 when the extras exist but lack this key.
            val key = getInt("GALLERY_BACKGROUND_IMAGE_KEY")
            backgroundImage.setImageResource(key)
        }

        scheduleAdRequest()

        // Marks images reported as corrupted by the view model
        viewModel.state
            .onEach { image ->
                val imageUri = image.uri
                // Items are matched by uri; if a report names an image that a reload has already
                // dropped, it is ignored.
                val item = adapter.items.firstOrNull { it.image.uri == imageUri }
                if (item != null) {
                    item.isCorrupted = true
                    adapter.notifyItemChanged(adapter.items.indexOf(item))
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The mode field is assigned last, so updateBottomPanels and the helpers run with the new
     * value passed in rather than the field.
     */
    internal fun setMode(newMode: Int) {
        when (newMode) {
            MODE_ONE, MODE_TWO, MODE_THREE -> {
                // Selection modes swap the back icon for a close icon and update the title from
                // the current selection count.
                backButton.setImageResource(R.drawable.ic_close_gallery_mr)
                adapter.setSelectionMode(true)
                updateEmptyState()
                updateTitle(adapter.countSelected())
            }

            MODE_FOUR -> {
                backButton.setImageResource(R.drawable.ic_back_gallery_mr)
                menuButton.visibility = View.VISIBLE
                titleView.text = getString(R.string.gallery)
                adapter.setSelectionMode(false)
                updateEmptyState()
            }
        }
        updateBottomPanels(newMode)
        mode = newMode
    }

    /**
     * Browsing hides only the outer panel; the share and delete children are set again when a
     * selection mode is entered.
     */
    private fun updateBottomPanels(mode: Int) {
        when (mode) {
            MODE_ONE -> {
                bottomPanel.visibility = View.VISIBLE
                shareContainer.visibility = View.GONE
                deleteContainer.visibility = View.VISIBLE
            }

            MODE_TWO -> {
                bottomPanel.visibility = View.VISIBLE
                shareContainer.visibility = View.VISIBLE
                deleteContainer.visibility = View.GONE
            }

            MODE_THREE -> {
                bottomPanel.visibility = View.VISIBLE
                shareContainer.visibility = View.VISIBLE
                deleteContainer.visibility = View.VISIBLE
            }

            MODE_FOUR -> {
                bottomPanel.visibility = View.GONE
            }
        }
    }

    override fun finish() {
        // Compares the first image's uri at the first load with the current one. Example: one
        // image, which is then deleted, gives uri versus null, so true. An empty list at both
        // times gives null versus null, so false.
        val isLastItemRemoved = firstImage?.image?.uri != adapter.items.firstOrNull()?.image?.uri
        val data = Intent().apply {
            putExtra("LAST_ITEM_DELETED", isLastItemRemoved)
        }
        // The result is set before super.finish(), so the caller receives the flag.
        setResult(RESULT_OK, data)
        super.finish()
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onBackPressed() {
        // The interstitial shows on every back press while ads are enabled and a configuration
        // exists, including presses that only leave selection mode.
        val interstitial = InterstitialAdsManager.instance.configuration
        if (AdsState.isEnabled() && interstitial != null) {
            InterstitialAdsManager.instance.interstitials.show(
                interstitial,
                InterstitialShowCallback(interstitial) {}
            )
        }
        // In a selection mode, back returns to browsing instead of closing the screen.
        when (mode) {
            MODE_FOUR -> super.onBackPressed()
            else -> setMode(MODE_FOUR)
        }
    }

    companion object {
        /**
         * Compared against selection counts in place of a literal 0.
         */
        const val ZERO_VALUE = 0

        // Selection modes: delete only, share only, share and delete, browsing
        internal const val MODE_ONE = 1
        internal const val MODE_TWO = 2
        internal const val MODE_THREE = 3
        internal const val MODE_FOUR = 4

        /**
         * The intent carries no extras, so no background image key is passed.
         */
        fun createIntent(context: Context): Intent = Intent(context, GalleryActivity::class.java)
    }
}
