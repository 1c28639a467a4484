package unnamed;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.inhouse.InHouseAppPriority;
import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fixed values of the app.
 */
public final class AppConstants {
    // The issues the feedback screen offers, as string resources, in display order.
    public static final List<Integer> feedbackOptions = Arrays.asList(
            R.string.feedback_issue_light_not_working,
            R.string.feedback_issue_camera_view,
            R.string.feedback_issue_notification,
            R.string.redist_feedback_lots_of_annoying_ads,
            R.string.feedback_issue_other);

    // Notification flashlight button icon while the light is off (the button offers "enable") / on.
    public static final int feedbackOptions1 = R.drawable.ic_power_off;
    public static final int feedbackOptions2 = R.drawable.ic_power_on;

    /** Seconds between banner refreshes. */
    public static final long timeoutSeconds = 30L;

    /** What the in-house banner of this app may show. */
    public static final FlashlightLanviTecConfiguration placeholder = new FlashlightLanviTecConfiguration();

    /**
     * The other apps of the family that the main screen's drawer features under its menu: the
     * in-house banner's apps that are not disabled, without this app.
     */
    public static final List<ToolType> featuredTools = featuredApps();

    private static List<ToolType> featuredApps() {
        List<ToolType> tools = new ArrayList<>();
        for (LanviTecBannerApp app : LanviTecBannerApp.values()) {
            if (app.priority != InHouseAppPriority.Disabled && app != LanviTecBannerApp.FLASHLIGHT) {
                tools.add(new ToolType(app));
            }
        }
        return Collections.unmodifiableList(tools);
    }

    private AppConstants() {
    }
}
