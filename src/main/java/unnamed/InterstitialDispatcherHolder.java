package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;

/**
 * State of one interstitial ad unit in BaseInterstitialAds: its configuration (settings), the
 * dispatcher that loads it (created on the first start), the activity it is loaded for, and when
 * it was created and first started.
 */
public final class InterstitialDispatcherHolder {
    public final InterstitialConfiguration settings;
    /** The execution context the dispatcher runs on. */
    public final InterstitialSharedState adUnitConfiguration;
    /** The execution context the ad units run on. */
    public final WeakAdExecutionContext executionContext;
    public final Logger2 adLogger;
    public final long createdTime;
    public AdReadyListener listener;
    public InterstitialAdsDispatcher dispatcher;
    public Activity activity;
    public long startTime;
    /** True until start() runs for this unit; pauseAll and resumeAll skip it then. */
    public boolean inactive = true;
    public boolean isStopped;

    public InterstitialDispatcherHolder(InterstitialConfiguration settings, InterstitialSharedState sharedState, Logger2 log) {
        this.settings = settings;
        this.adUnitConfiguration = sharedState;
        this.executionContext = new WeakAdExecutionContext(sharedState);
        this.adLogger = log;
        this.createdTime = Clock.now();
    }
}
