/*
 * Shows a Toast with the stored context, message and duration each time it runs.
 */
package unnamed;

import android.widget.Toast;
import com.zenrolio.foundation.android.ApplicationBase;

public final class ToastRunnable implements Runnable {
    public final ApplicationBase activity;
    public final String message;
    /**
     * Passed straight to Toast.makeText, so it is expected to be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public final int duration;

    public ToastRunnable(ApplicationBase application, String message, int duration) {
        this.activity = application;
        this.message = message;
        this.duration = duration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(this.activity, this.message, this.duration).show();
    }
}
