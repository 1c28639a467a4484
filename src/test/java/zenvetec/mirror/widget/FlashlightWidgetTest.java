/*
 * Drives the flashlight home-screen widget through Robolectric's widget manager against a fake
 * camera "0" that reports a flash unit. Each test creates a widget, clicks its toggle button and
 * checks the camera's torch mode, the saved "lightOn" preference, the icon on the widget and the
 * events logged under the "AppUsage" tag. The custom shadow passes provider-wide updates on to
 * each widget created for that provider, so the icon read back is the last one the provider
 * pushed.
 */
package zenvetec.mirror.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.zenrolio.flashlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import zenvetec.mirror.MainLoop;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FlashlightWidgetTest.ShadowProviderUpdates.class)
public class FlashlightWidgetTest {
    private Application app;
    private AppWidgetManager widgets;
    /**
     * Robolectric's camera manager, which records torch mode per camera id and lets tests add or
     * remove cameras.
     */
    private ShadowCameraManager cameras;

    /**
     * Android applies updateAppWidget(ComponentName, ...) to every widget of that provider;
     * Robolectric's widget manager leaves it empty, so this does it by the provider's ids.
     */
    @Implements(AppWidgetManager.class)
    public static class ShadowProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds returns the ids created for this provider, and the per-id update
            // applies the views to each of them.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Before
    public void setUp() {
        MainLoop.release();
        app = RuntimeEnvironment.getApplication();
        // A fresh process starts with the light off; the flag is static.
        FlashlightWidget.lightEnabled = false;
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Marks the camera as having a flash, which the widget needs before it can switch the
        // torch.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        cameras = shadowOf(app.getSystemService(CameraManager.class));
        // Registered as camera "0", the id the torch assertions check.
        cameras.addCamera("0", flash);
        widgets = AppWidgetManager.getInstance(app);
    }

    @Test
    public void addingTheWidgetLogsItAndShowsTheOffIcon() {
        // createWidget builds the widget from the provider, which logs the add event and pushes
        // the initial off icon.
        int id = shadowOf(widgets).createWidget(FlashlightWidget.class, R.layout.flashlight_widget);

        assertTrue(events().contains("event WidgetAdd[]"));
        assertEquals(R.drawable.ic_power_off, iconOf(id));
    }

    @Test
    public void toggleTurnsTheLightOnThenOff() {
        int id = shadowOf(widgets).createWidget(FlashlightWidget.class, R.layout.flashlight_widget);

        clickToggle(id);
        assertTrue(cameras.getTorchMode("0"));
        assertTrue(lightOnSaved());
        assertEquals(R.drawable.ic_power_on, iconOf(id));
        // Each click logs one event carrying the new enabled value, true after the first click and
        // false after the second.
        assertTrue(events().contains("event WidgetFlashlightEnabledClick[enabled=true]"));

        clickToggle(id);
        assertFalse(cameras.getTorchMode("0"));
        assertFalse(lightOnSaved());
        assertEquals(R.drawable.ic_power_off, iconOf(id));
        assertTrue(events().contains("event WidgetFlashlightEnabledClick[enabled=false]"));
    }

    @Test
    public void toggleWithoutAFlashCameraLogsTheErrorAndKeepsTheState() {
        // With no camera left, setting the torch fails, and the widget logs the error while the
        // saved flag and the icon still switch to on.
        cameras.removeCamera("0");
        int id = shadowOf(widgets).createWidget(FlashlightWidget.class, R.layout.flashlight_widget);

        clickToggle(id);
        assertTrue(events().contains("error Torch mode error"));
        assertTrue(lightOnSaved());
        assertEquals(R.drawable.ic_power_on, iconOf(id));
    }

    /**
     * Clicks the toggle on the view Robolectric built from the widget's latest RemoteViews, then
     * idles the main looper so work posted by the click runs before any assertion.
     */
    private void clickToggle(int id) {
        shadowOf(widgets).getViewFor(id).findViewById(R.id.widget_toggle_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int iconOf(int id) {
        ImageView button = shadowOf(widgets).getViewFor(id).findViewById(R.id.widget_toggle_button);
        // Returns the drawable resource id the icon was created from, so it can be compared with
        // the power on and off drawables.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private boolean lightOnSaved() {
        // The package name plus "_preferences" is the name of the default shared preferences file;
        // false is returned when "lightOn" was never saved.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("lightOn", false);
    }

    /**
     * Collects the messages logged under the "AppUsage" tag in the order they were logged.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppUsage")) {
            events.add(item.msg);
        }
        return events;
    }
}
