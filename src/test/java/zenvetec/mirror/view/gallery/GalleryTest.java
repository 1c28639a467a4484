/*
 * Drives the photo gallery screen and its full-screen viewer under Robolectric with native
 * graphics, so that real PNG files written into the external Pictures/Flashlight folder are
 * decoded as they would be on a device. Each test writes photos with chosen modification times,
 * opens the gallery with the media-image permission granted or denied, waits for the grid to fill,
 * then lays the window out so the grid binds item views. Loading, deleting and rotating finish
 * asynchronously, so the helpers keep running the main looper until the expected state appears.
 * The viewer tests build the viewer from the intent the gallery started, and one hands the
 * viewer's result back to the gallery.
 */
package zenvetec.mirror.view.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenrolio.flashlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import zenvetec.mirror.MainLoop;

/**
 * The gallery of the photos in the app's pictures folder (grid, selection, delete, share, the
 * storage permission) and the full-screen viewer it opens (showing, turning and deleting a photo).
 * Pictures are real PNG files, decoded by the native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Robolectric's application, used to grant or deny permissions and to build the expected share
     * provider authority.
     */
    private Application app;
    /**
     * The folder the tests write photos into and that, going by the assertions, the gallery lists.
     */
    private File folder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, ahead of any activity being built.
        MainLoop.release();
        folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Flashlight");
        // mkdirs returns false when the directory already exists, so isDirectory is checked first;
        // the assertion fails only when the folder is missing and can't be created.
        assertTrue(folder.isDirectory() || folder.mkdirs());
    }

    /**
     * Writes a width by height ARGB bitmap filled with one solid colour as a PNG, then stamps its
     * modification time in milliseconds, which the tests use to set the newest-first order.
     */
    private File photo(String name, int width, int height, long modified) throws IOException {
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2196F3);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect and the decoded size
            // matches the requested width and height.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setLastModified returns false when the time can't be set; the order checks depend on
        // these times, so the test must stop here rather than run with unknown ordering.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /**
     * Waits up to 10 seconds (10_000_000_000 ns) for the condition, checking it again after each
     * round of main-thread work.
     */
    private void awaitState(BooleanSupplier reached) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!reached.getAsBoolean() && System.nanoTime() < deadline) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(50);
            // Runs every main-thread task that is now due, such as adapter updates the
            // asynchronous work posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with this message and not with a
        // later null or count mismatch.
        assertTrue("state not reached in time", reached.getAsBoolean());
    }

    /** Lays the window out, so that the grid holds a view for each photo. */
    private void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures the decor view at exactly 540 by 1080 pixels; without a measure and layout pass
        // the grid creates no view holders and findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 1080);
    }

    /**
     * The permission is set before the activity is built because setup() runs create, start and
     * resume, and the refusal test expects its dialog to be showing once setup returns.
     */
    private ActivityController<GalleryActivity> openGallery(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, GalleryActivity.Companion.createIntent(app)).setup();
        // Runs work posted during setup before the caller starts checking.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Opens a gallery with access granted and returns only once the adapter holds exactly the
     * expected number of photos, so no assertion runs against a half-loaded grid.
     */
    private GalleryActivity galleryWith(int photos) {
        GalleryActivity gallery = openGallery(true).get();
        awaitState(() -> grid(gallery).getAdapter().getItemCount() == photos);
        // Lays out after loading so item views exist for the photos that arrived.
        layout(gallery);
        return gallery;
    }

    /**
     * Lays out again before each lookup, since a long press or a deletion can change the adapter
     * after the last pass; a null holder means that position has no bound view.
     */
    private View item(GalleryActivity gallery, int position) {
        layout(gallery);
        RecyclerView.ViewHolder holder = grid(gallery).findViewHolderForAdapterPosition(position);
        assertNotNull("no view for photo " + position, holder);
        return holder.itemView;
    }

    /**
     * Casts the dialog Robolectric saw last to the AndroidX AlertDialog, whose getButton gives the
     * positive and negative buttons the tests press.
     */
    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Scans every captured log message, under any tag, for the substring "event " plus the name;
     * for example logged("GalleryDialogCancelClick") matches any message containing "event
     * GalleryDialogCancelClick".
     */
    private boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains("event " + event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the view has no drawable yet or holds a non-bitmap drawable, which lets
     * awaitState wait for a decode to finish.
     */
    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void galleryListsThePhotosOfThePicturesFolderNewestFirst() throws Exception {
        // The older photo is stamped at 1,000,000 ms and the newer at 2,000,000 ms, so
        // newest-first places new.png at position 0 and old.png at position 1.
        photo("old.png", 40, 20, 1_000_000L);
        photo("new.png", 40, 20, 2_000_000L);

        GalleryActivity gallery = galleryWith(2);

        // With photos present, the empty view and the selection panel both stay hidden.
        assertEquals(View.GONE, gallery.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.galleryBottomPanel).getVisibility());
        // Each tile shows its photo.
        ImageView first = item(gallery, 0).findViewById(R.id.photo_image);
        assertNotNull(shown(first));
        // A tap opens the viewer on that photo, with the whole list in the grid's order.
        item(gallery, 1).performClick();
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Position 1 was tapped, which in newest-first order is old.png; the list passed along
        // keeps that order, new.png at index 0 and old.png at index 1.
        assertEquals(1, viewer.getIntExtra("INTENT_EXTRA_POSITION", -1));
        ArrayList<Image> images = viewer.getParcelableArrayListExtra("INTENT_EXTRA_IMAGES");
        assertEquals("new.png", images.get(0).getFileName());
        assertEquals("old.png", images.get(1).getFileName());
    }

    @Test
    public void emptyFolderShowsTheEmptyView() {
        // No photos are written here, so the grid should load empty.
        GalleryActivity gallery = openGallery(true).get();

        // The empty view only becomes visible once loading completes, so the test waits on it
        // before checking the count.
        awaitState(() -> gallery.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(0, grid(gallery).getAdapter().getItemCount());
        // With nothing to act on, the menu button is hidden.
        assertEquals(View.GONE, gallery.findViewById(R.id.menu_button).getVisibility());
    }

    @Test
    public void deletingASelectedPhotoWhenConfirmedLeavesTheOther() throws Exception {
        File older = photo("old.png", 40, 20, 1_000_000L);
        File newer = photo("new.png", 40, 20, 2_000_000L);
        GalleryActivity gallery = galleryWith(2);

        // A long press starts selecting with the pressed photo selected; the panel offers share and delete.
        assertTrue(item(gallery, 0).performLongClick());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.galleryBottomPanel).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.deleteBottomContainer).getVisibility());
        assertTrue(item(gallery, 0).findViewById(R.id.selector).isSelected());

        // Cancel keeps both.
        gallery.findViewById(R.id.deleteBottomContainer).performClick();
        // The negative button dismisses the confirmation without deleting.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the cancel click posted before the files and count are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("GalleryDialogCancelClick"));
        assertTrue(newer.exists());
        assertEquals(2, grid(gallery).getAdapter().getItemCount());

        // The selection stays active after cancelling, so the same delete button can be pressed
        // again.
        gallery.findViewById(R.id.deleteBottomContainer).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deletion completes asynchronously, so the test waits for the grid to drop to one photo
        // before checking the files.
        awaitState(() -> grid(gallery).getAdapter().getItemCount() == 1);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // Back to browsing.
        assertEquals(View.GONE, gallery.findViewById(R.id.galleryBottomPanel).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.menu_button).getVisibility());
    }

    @Test
    public void shareOffersTheSelectedPhotosToOtherApps() throws Exception {
        photo("old.png", 40, 20, 1_000_000L);
        photo("new.png", 40, 20, 2_000_000L);
        GalleryActivity gallery = galleryWith(2);

        // Selects position 0, the newer photo, which the shared URI is expected to name.
        item(gallery, 0).performLongClick();
        gallery.findViewById(R.id.shareBottomContainer).performClick();

        // Robolectric records started activities instead of launching them, so the chooser intent
        // is read back from the gallery's shadow.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The read-grant flag together with a content URI from the app's own provider, whose
        // authority is the package name plus ".provider", lets the receiving app open the file
        // without storage permission.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("new.png"));
    }

    @Test
    public void refusingStorageAccessClosesTheGallery() {
        // With the permission denied, the gallery shows a dialog during setup instead of loading
        // photos.
        GalleryActivity gallery = openGallery(false).get();

        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // Declining in that dialog is expected to finish the gallery.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(gallery.isFinishing());
    }

    @Test
    public void viewerShowsThePhotoAndRotateTurnsIt() throws Exception {
        // A wide 40 by 20 photo, so a quarter turn can be seen as width and height swapping to 20
        // by 40.
        File file = photo("wide.png", 40, 20, 1_000_000L);
        GalleryActivity gallery = galleryWith(1);
        item(gallery, 0).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();

        // The viewer is built from the intent the gallery started, which carries the position and
        // the photo list.
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.full_image_viewer);
        layout(viewer);
        // The current page fragment's root view is the ImageView that shows the photo.
        ImageView page = (ImageView) viewer.getCurrentFragment().requireView();
        // Decoding finishes asynchronously, so the test waits until a bitmap is shown before
        // reading its size.
        awaitState(() -> shown(page) != null);
        assertEquals(40, shown(page).getWidth());
        assertEquals(20, shown(page).getHeight());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.rotate_btn).getVisibility());
        assertEquals(0, pager.getCurrentItem());

        viewer.findViewById(R.id.rotate_btn).performClick();

        // Waits until the shown bitmap is 20 wide, meaning the turned image has replaced the
        // original on screen.
        awaitState(() -> shown(page) != null && shown(page).getWidth() == 20);
        assertEquals(40, shown(page).getHeight());
        BitmapFactory.Options saved = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, so outWidth and outHeight give the size saved
        // on disk without decoding pixels; 20 by 40 shows the rotation was written to the file,
        // not only drawn.
        saved.inJustDecodeBounds = true;
        try (java.io.InputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(file))) {
            BitmapFactory.decodeStream(in, null, saved);
        }
        assertEquals(20, saved.outWidth);
        assertEquals(40, saved.outHeight);
        // Back tells the gallery which photos were turned.
        viewer.onBackPressed();
        Intent result = shadowOf(viewer).getResultIntent();
        // Back ends with RESULT_CANCELED, yet the result intent still lists the turned photos as
        // file URI strings.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(viewer).getResultCode());
        assertEquals(Uri.fromFile(file).toString(), result.getStringArrayListExtra("ITEMS_ROTATED_IN_PREVIEW").get(0));
    }

    @Test
    public void photoDeletedInTheViewerLeavesTheGallery() throws Exception {
        File older = photo("old.png", 40, 20, 1_000_000L);
        File newer = photo("new.png", 40, 20, 2_000_000L);
        GalleryActivity gallery = galleryWith(2);
        // Position 0 is new.png, so the viewer opens on the newer photo and its delete removes
        // that file.
        item(gallery, 0).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        layout(viewer);

        // Menu, delete, confirm.
        viewer.findViewById(R.id.menu_button).performClick();
        // The menu is a popup window, so its content view is taken from the last popup Robolectric
        // recorded.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.delete_item).getVisibility());
        menu.findViewById(R.id.delete_item).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The viewer finishes itself after the confirmed delete, which happens asynchronously.
        awaitState(viewer::isFinishing);

        assertFalse(newer.exists());
        assertTrue(older.exists());
        // A delete ends the viewer with RESULT_OK, unlike the rotate-and-back case.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(logged("PreviewImageDotsMenuDeleteClick"));
        // The gallery takes the viewer's result.
        shadowOf(gallery).receiveResult(intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        // Runs the gallery's reload before checking that one photo remains.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid(gallery).getAdapter().getItemCount());
    }
}
