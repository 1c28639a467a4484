package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * App startup timing: when the process started (Clock.now() units) and whether the startup time
 * has been reported.
 */
public final class StartupTimer {
    public static long startTime;
    public static boolean reported;

    private StartupTimer() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
