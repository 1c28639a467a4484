package zenvetec.mirror;

import android.os.Looper;
import android.os.Message;

import org.robolectric.util.ReflectionHelpers;

import unnamed.DispatchRunnable3;

/**
 * The app's exception handler posts a message that runs Looper.loop() for good on the main thread,
 * so that it can catch what the loop throws. Under Robolectric the test thread is the main thread,
 * and that message would never return: tests and StartApp take it out before the looper runs.
 */
public final class MainLoop {
    private MainLoop() {
    }

    public static void release() {
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        while (message != null) {
            Message next = ReflectionHelpers.getField(message, "next");
            if (message.getCallback() instanceof DispatchRunnable3 && ((DispatchRunnable3) message.getCallback()).type == 5) {
                message.getTarget().removeCallbacks(message.getCallback());
            }
            message = next;
        }
    }
}
