package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenrolio.foundation.android.ApplicationBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug-menu logger: keeps the event names of this session and, while the "Show events toast"
 * switch is on, shows each event as a toast.
 */
public final class DebugUsageLogger extends TelemetryLogger {
    public static final List<String> sessionEvents = new ArrayList<>();

    @Override
    public final void logEvent(LogListener event) {
        final String text = event.toString();
        synchronized (sessionEvents) {
            sessionEvents.add(text);
        }
        if (new LocalStorage().getBoolean("PREF_DEBUG_MENU_EVENTS_TOAST", false)) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(ApplicationBase.getInstance(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
