package zenvetec.mirror.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.view.GravityCompat;
import androidx.startup.InitializationProvider;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;

import unnamed.FlashlightFragment;
import unnamed.InterstitialAdsManager;
import zenvetec.mirror.FlashlightApplication;
import zenvetec.mirror.MainLoop;
import zenvetec.mirror.view.permission.TooltipOpticView;

/**
 * The main screen as the launcher opens it: its drawer behind the hamburger button, the immersive
 * full screen, back press (through the interstitial when ads are on) and the first-session tooltip
 * over the optic view switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private FlashlightApplication app;

    @Before
    public void setUp() {
        app = (FlashlightApplication) RuntimeEnvironment.getApplication();
        MainLoop.release();
    }

    /** The process start as Android runs it (providers before activities), then the launcher. */
    private MainActivity launch() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenrolio.flashlight.androidx-startup");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest names a launcher", info);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent.setClassName(app, info.activityInfo.name)).setup().get();
        idle(Duration.ofMillis(100));
        return (MainActivity) activity;
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The drawer slides only while the window is drawn: a few frames of layout and drawing. */
    private void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(540, 1080, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 540, 1080);
            root.draw(new Canvas(bitmap));
            idle(Duration.ofMillis(32));
        }
    }

    private boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains("event " + event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherOpensTheMainScreenInFullScreen() throws Exception {
        MainActivity activity = launch();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.hamburger_button));
        assertNotNull(activity.findViewById(R.id.optic_view_switch));
        // The view model's first route shows its screen in the container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FlashlightFragment);
        AlviTiaDrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Immersive: the status bar is hidden and comes back only for a swipe.
        assertFalse(activity.getWindow().getDecorView().getRootWindowInsets().isVisible(WindowInsets.Type.statusBars()));
        WindowInsetsController insets = activity.getWindow().getInsetsController();
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, insets.getSystemBarsBehavior());
    }

    @Test
    public void hamburgerOpensAndClosesTheDrawer() throws Exception {
        MainActivity activity = launch();
        AlviTiaDrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View hamburger = activity.findViewById(R.id.hamburger_button);

        hamburger.performClick();
        frames(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        hamburger.performClick();
        frames(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(Duration.ofMillis(100));
    }

    /** The interstitial's show callback reports an ad that could not be shown. */
    private boolean interstitialTried() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("Interstitial not shown")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void backPressFinishesThroughTheInterstitial() throws Exception {
        MainActivity activity = launch();
        // Ads are on (nothing bought): the ad start (SDKs on a background thread, then the load posted
        // to the main thread) configures the interstitial.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (InterstitialAdsManager.instance == InterstitialAdsManager.EMPTY && System.nanoTime() < deadline) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            idle(Duration.ofMillis(100));
        }
        assertNotNull(InterstitialAdsManager.instance.configuration);
        pressBack(activity);
        // No ad could be shown (the stand-in fills none), so the screen finishes after the try.
        assertTrue(interstitialTried());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressFinishesAtOnceWithNoInterstitialConfigured() throws Exception {
        MainActivity activity = launch();
        InterstitialAdsManager.instance = InterstitialAdsManager.EMPTY;
        pressBack(activity);
        assertFalse(interstitialTried());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tooltipShowsAfterItsDelayOnTheFirstSessionAndCloses() throws Exception {
        MainActivity activity = launch();
        assertEquals(1, app.usageLogger.getCount());
        TooltipOpticView tooltip = activity.getTooltipOpticView();
        assertEquals(View.GONE, tooltip.getVisibility());

        idle(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, tooltip.getVisibility());
        assertTrue(logged("PrePermissionShow"));

        tooltip.findViewById(R.id.close_button).performClick();
        assertEquals(View.GONE, tooltip.getVisibility());
        assertTrue(logged("PrePermissionClosed"));
    }

    @Test
    public void tooltipDoesNotShowOnALaterSession() throws Exception {
        // One session was counted by an earlier start of the app.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt(app.usageLogger.countSetting.getKey(), 1).commit();
        MainActivity activity = launch();
        assertEquals(2, app.usageLogger.getCount());

        idle(Duration.ofSeconds(3));
        // The stub was never inflated: no tooltip in the screen.
        assertNotNull(activity.findViewById(R.id.view_stub_tooltip_optic_view));
        assertFalse(logged("PrePermissionShow"));
    }
}
