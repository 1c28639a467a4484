/*
 * Builds a `RemoteConfigOwner` from the configured timeout and callbacks, then starts it. A task
 * runs at once on a single background thread. When the poll interval is positive, a delayed start
 * is also posted to the service config's handler. Callback results are routed through
 * `ConfigDelivery` objects that share one main-thread poster.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RefreshScheduler {

    public final ExecutorService executor;
    public final ServiceConfig serviceConfig;
    public long pollInterval;
    public final MainThreadPoster mainHandlerPoster;
    /**
     * The three callback fields are read when `scheduleTask` runs, so they must be assigned before
     * that call; later changes do not reach tasks already scheduled.
     */
    public Function1 tracker;
    public Function0 reporter;

    public final Clock clock;
    public Function1 stateListener;
    public long sessionTimeout;

    public final void scheduleTask() {
        Function1 listener = stateListener;
        Function1 trackerCallback = tracker;
        Function0 reportCallback = reporter;
        Clock clockRef = clock;
        // Calling getClass() fails fast with a NullPointerException if any of these references is
        // null.
        clockRef.getClass();
        Executor runner = executor;
        runner.getClass();
        MainThreadPoster poster = mainHandlerPoster;
        poster.getClass();

        ConfigDelivery stateDispatcher =
                new ConfigDelivery(serviceConfig, poster, listener, 13);

        ConfigDelivery reportDispatcher =
                new ConfigDelivery(serviceConfig, poster, reportCallback, 17);

        ConfigDelivery trackerDispatcher =
                new ConfigDelivery(serviceConfig, poster, trackerCallback, 14);


        RemoteConfigOwner configOwner =
                new RemoteConfigOwner(sessionTimeout, stateDispatcher, trackerDispatcher, reportDispatcher);

        // A poll interval of 0 or less skips the delayed start, but the immediate task below still
        // runs.
        if (pollInterval > 0L) {
            Handler handler = serviceConfig.handler;
            long delayMillis = pollInterval;
            handler.postDelayed(
                    new DelayedStartRunnable(serviceConfig, configOwner),
                    delayMillis
            );
        }
        runner.execute(new TaskRunnable(7, serviceConfig, configOwner));
    }

    public RefreshScheduler(ServiceConfig desktopConverter) {
        desktopConverter.getClass();
        serviceConfig = desktopConverter;
        // A single-thread executor runs repeated `scheduleTask` calls one after another, in
        // submission order.
        ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
        singleExecutor.getClass();
        executor = singleExecutor;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandlerPoster = new MainThreadPoster(mainHandler, 0);
        // Defaults are a one-hour session timeout (3,600,000 ms) and a 4000 ms delay before the
        // delayed start.
        sessionTimeout = TimeUnit.HOURS.toMillis(1);
        pollInterval = TimeUnit.SECONDS.toMillis(4);
        clock = Clock.SYSTEM;
    }
}
