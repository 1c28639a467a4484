package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Where a RefreshScheduler posts its timeout and results: the main thread.
 */
public class ServiceConfig {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
