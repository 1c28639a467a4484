package zenvetec.mirror.utils;

import android.app.Activity;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Steps the app's main screens take in their lifecycle.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * On resume the status bar is hidden, back for a moment on a swipe, as on the main screen.
     */
    public static void onActivityResumed(Activity activity) {
        WindowInsetsControllerCompat systemBars = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        systemBars.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        systemBars.hide(WindowInsetsCompat.Type.statusBars());
    }
}
