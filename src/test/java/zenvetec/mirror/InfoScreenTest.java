package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.zenrolio.flashlight.R;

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

import unnamed.InterstitialAdsManager;

/**
 * The about screen started by intent: its title and the app's version, and its back button, which
 * leaves through the interstitial while ads are on (the ads stand-in fills none).
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {
    private FlashlightApplication app;

    @Before
    public void setUp() {
        app = (FlashlightApplication) RuntimeEnvironment.getApplication();
        MainLoop.release();
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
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
    public void infoShowsTheVersionAndBackLeavesThroughTheInterstitial() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenrolio.flashlight.androidx-startup");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, new Intent(app, InfoActivity.class)).setup().get();
        idle(Duration.ofMillis(100));

        assertEquals("About", ((TextView) info.findViewById(R.id.action_bar_title)).getText().toString());
        // The manifest's versionName.
        assertEquals("Version 1.0", ((TextView) info.findViewById(R.id.app_version)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.menu_button).getVisibility());

        // Ads are on (nothing bought): the ad start (SDKs on a background thread, then the load
        // posted to the main thread) configures the interstitial.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (InterstitialAdsManager.instance == InterstitialAdsManager.EMPTY && System.nanoTime() < deadline) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            idle(Duration.ofMillis(100));
        }
        assertNotNull(InterstitialAdsManager.instance.configuration);
        assertFalse(info.isFinishing());

        info.findViewById(R.id.back_button).performClick();
        assertTrue(interstitialTried());
        assertTrue(info.isFinishing());
    }
}
