/*
 * Drives the purchase screen through Robolectric and checks its offer, the result it hands back
 * and the app's premium state, with PaidStore shadowing the billing client only in the test that
 * needs a completed purchase. Each screen test opens the activity through open(), which runs its
 * lifecycle and then idles the main looper so posted billing callbacks finish before any
 * assertion. The last test reaches the screen from the main activity's drawer and checks the
 * intent that drawer item starts.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PaidStore;
import com.zenrolio.flashlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Set;

import unnamed.PurchaseConfigFactory;
import unnamed.PurchaseService;
import zenvetec.mirror.MainLoop;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The upgrade (remove ads) screen over the app's billing: what it offers, a purchase the store
 * does not complete, a purchase it does (store stand-in set to paid by this test only), a stored
 * purchase the store does not confirm, and the drawer item that opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainLoop.release();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, including listener calls posted
        // by the billing client; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PurchaseActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // idle after it delivers the billing queries made on the way.
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private PurchaseActivity open() {
        return open(PurchaseActivity.PurchaseContract.Companion.createIntent(app, PurchaseConfigFactory.create("test")));
    }

    @Test
    public void opensFromItsStartIntentWithTheRemoveAdsOffer() {
        // The start intent crosses a Parcel on its way to the screen, as between Android's processes.
        Intent start = PurchaseActivity.PurchaseContract.Companion.createIntent(app, PurchaseConfigFactory.create("drawer"));
        Parcel parcel = Parcel.obtain();
        start.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the written intent rather than after it.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Gives the unparcelled extras a class loader that knows the config class, so the config
        // can be read from them.
        delivered.setExtrasClassLoader(PurchaseActivity.class.getClassLoader());

        PurchaseActivity activity = open(delivered);

        assertEquals("drawer", activity.getConfig().placement);
        assertEquals(PurchaseService.REMOVE_ADS, activity.getConfig().product);
        RecyclerView features = activity.findViewById(R.id.features);
        // The offer lists two features, the first titled with the no-ads string.
        assertEquals(2, features.getChildCount());
        assertEquals(app.getString(R.string.purchase_no_ads), ((TextView) features.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(activity.findViewById(R.id.purchase_button).isShown());
        // Without the PaidStore shadow no purchase is on record, so the app stays unpaid.
        assertFalse(PurchaseService.getInstance().isPremium());
    }

    @Test
    public void purchaseTheStoreDoesNotCompleteLeavesTheAppUnpaid() {
        PurchaseActivity activity = open();

        activity.findViewById(R.id.purchase_button).performClick();
        idle();

        // A purchase the store does not complete leaves the screen open under a dialog holding the
        // no-internet image.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.no_internet_image_view));
        assertFalse(PurchaseService.getInstance().isPremium());
        assertFalse(activity.isFinishing());

        // Closing the dialog keeps the screen; only the screen's own close button finishes it.
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
        // Robolectric's Activity.onBackPressed marks the screen finished without calling its
        // finish(), where Android's calls it; finish() is what hands back the result.
        activity.finish();
        ShadowActivity screen = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        // The default here is true, so the assertion also catches a missing EXTRA_PURCHASED; the
        // screen reports RESULT_OK with the extra set to false.
        assertFalse(screen.getResultIntent().getBooleanExtra(PurchaseActivity.EXTRA_PURCHASED, true));
        assertFalse(PurchaseService.getInstance().isPremium());
    }

    @Test
    @Config(shadows = PaidStore.class)
    public void purchaseTheStoreCompletesTurnsTheAppPaid() {
        PurchaseActivity activity = open();
        // The price text is filled from PaidStore's product details, delivered during the idle in
        // open().
        assertFalse(((TextView) activity.findViewById(R.id.price)).getText().toString().isEmpty());
        assertFalse(PurchaseService.getInstance().isPremium());

        activity.findViewById(R.id.purchase_button).performClick();
        // Runs the onPurchasesUpdated call PaidStore posted from launchBillingFlow; after it the
        // app is premium and the screen has finished with a result that parseResult reads as
        // purchased.
        idle();

        assertTrue(PurchaseService.getInstance().isPremium());
        assertTrue(activity.isFinishing());
        ShadowActivity screen = shadowOf(activity);
        assertTrue(new PurchaseActivity.PurchaseContract().parseResult(screen.getResultCode(), screen.getResultIntent()));
    }

    @Test
    public void storedPurchaseTheStoreDoesNotListIsTakenBack() {
        // Recorded on the device as bought, but the store (unpaid) lists no such purchase.
        app.getSharedPreferences("in_app_purchases", Context.MODE_PRIVATE).edit()
                .putStringSet("purchased_skus", Set.of(PurchaseService.REMOVE_ADS.getSku())).commit();
        assertTrue(PurchaseService.getInstance().isPremium());

        PurchaseActivity activity = open();

        // Opening the screen queries the store's purchases, and since none matches the stored
        // product the premium state is cleared while the screen stays open.
        assertFalse(PurchaseService.getInstance().isPremium());
        assertFalse(activity.isFinishing());
    }

    /**
     * Lets the drawer slide. Robolectric draws no frames, and a drawer moves in computeScroll(),
     * which each drawn frame calls: here each frame's time passes and computeScroll() is called.
     */
    private static void slide(DrawerLayout drawer) {
        // 60 frames of 16 ms move the looper clock about 0.96 s in total; each frame's
        // computeScroll() advances the drawer by the time that passed.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerUpgradeItemOpensThePurchaseScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View upgrade = main.findViewById(R.id.upgrade_menu_item);
        // Opens the drawer; the slide that follows lets it finish opening before the item is
        // checked as shown.
        main.findViewById(R.id.hamburger_button).performClick();
        slide(drawer);
        assertTrue(upgrade.isShown());

        upgrade.performClick();
        // The item acts once the drawer has slid closed.
        assertNull(shadowOf(main).peekNextStartedActivityForResult());
        slide(drawer);
        // After the closing slide the drawer is shut and the deferred start has run.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The screen is started for a result, with its config under KEY_CONFIG carrying the drawer
        // placement and the remove-ads product.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PurchaseActivity.class.getName(), started.intent.getComponent().getClassName());
        PurchaseConfig config = started.intent.getParcelableExtra("KEY_CONFIG");
        assertEquals("drawer", config.placement);
        assertEquals(PurchaseService.REMOVE_ADS, config.product);
    }
}
