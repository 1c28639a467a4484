package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RefreshScheduler {

    public final ExecutorService executor;
    public final ServiceConfig serviceConfig;
    public long pollInterval;
    public final MainThreadPoster mainHandlerPoster;
    public TrackerCallback tracker;
    public ReportCallback reporter;

    public final EmptyResult clock;
    public StateCallback stateListener;
    public long sessionTimeout;

    /**
     * Wraps each callback in a dispatcher that posts through the main-thread poster, then starts
     * the work. Fields are read at call time, so set them before calling.
     */
    public final void scheduleTask() {
        StateCallback listener = stateListener;
        TrackerCallback trackerCallback = tracker;
        ReportCallback reportCallback = reporter;
        EmptyResult clockRef = clock;
        // The getClass calls act as null checks: a null clock, executor or poster throws here
        // before anything is scheduled.
        clockRef.getClass();
        Executor runner = executor;
        runner.getClass();
        MainThreadPoster poster = mainHandlerPoster;
        poster.getClass();

        CallbackDispatcher stateDispatcher =
                new CallbackDispatcher(serviceConfig, poster, listener, 13);

        CallbackDispatcher2 reportDispatcher =
                new CallbackDispatcher2(17, poster, reportCallback);

        CallbackDispatcher trackerDispatcher =
                new CallbackDispatcher(serviceConfig, poster, trackerCallback, 14);


        RemoteConfigOwner configOwner =
                new RemoteConfigOwner(sessionTimeout, clockRef, stateDispatcher, new CallbackDispatcher2(16, serviceConfig, poster), trackerDispatcher, reportDispatcher, null);

        TimeSpan.companion.getClass();
        // The delayed start is posted only for a positive interval; the default 4 s gives 4000 ms.
        // The executor task below runs in every case.
        if (TimeSpan.compare(pollInterval, 0L) > 0) {
            Handler handler = serviceConfig.handler;
            long delayMillis = TimeSpan.toMillis(pollInterval);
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
        ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
        singleExecutor.getClass();
        executor = singleExecutor;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandlerPoster = new MainThreadPoster(mainHandler, 0);
        TimeSpanCompanion companion = TimeSpan.companion;
        // Defaults are a one-hour session timeout and a four-second poll interval.
        sessionTimeout = ConfigReader.toDuration(1, TimeUnit2.HOURS);
        pollInterval = ConfigReader.toDuration(4, TimeUnit2.SECONDS);
        clock = EmptyResult.INSTANCE;
    }
}
