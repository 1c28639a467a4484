/*
 * Measures how long interstitial ad loads take and reports each load time as an analytics event.
 * loadAd starts a timer in startLoadTime unless the dispatcher is paused. onLoad turns the elapsed
 * time into an event and resets the timer. resume closes out any ad unit still held as current
 * through onDismiss before the base resume runs.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IExecutionContext;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParam;
import unnamed.Clock;
import unnamed.Logger2;
import unnamed.LoggerFactory;

public class InterstitialAdsDispatcher extends AdsDispatcher<InterstitialAdUnit, ContentAdUnitFactory<InterstitialAdUnit>> {
    /**
     * Epoch millis when the load being timed began; 0 means no load is being timed.
     */
    protected long startLoadTime = 0L;

    public InterstitialAdsDispatcher(ContentAdUnitFactory<InterstitialAdUnit> contentAdUnitFactory, IExecutionContext iExecutionContext) {
        this(contentAdUnitFactory, iExecutionContext, false, LoggerFactory.getLogger("InterstitialAds"));
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.AdsDispatcher
    public void loadAd() {
        super.loadAd();
        // A paused dispatcher clears the start so time spent paused is not counted. A repeated
        // loadAd during a pending load keeps the earliest start.
        if (isPaused()) {
            this.startLoadTime = 0L;
        } else if (this.startLoadTime == 0) {
            this.startLoadTime = System.currentTimeMillis();
        }
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.AdsDispatcher
    public void onLoad(InterstitialAdUnit interstitialAdUnit) {
        super.onLoad(interstitialAdUnit);
        long currentTimeMillis = System.currentTimeMillis() - this.startLoadTime;
        this.startLoadTime = 0L;
        // The event name depends on whether the unit is poststitial. The elapsed millis are logged
        // both as a formatted time range and as the raw value.
        this.usageLogger.logEvent(new AnalyticsEvent(interstitialAdUnit.isPoststitial ? "PoststitialAdsLoadTime" : "InterstitialAdsLoadTime", AnalyticsParam.of("timeRange", Clock.formatTimeRange(currentTimeMillis)), AnalyticsParam.ofValue(currentTimeMillis)));
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.AdsDispatcher
    public void resume() {
        ContentAdUnit contentAdUnit = this.currentAdUnit;
        // A unit still current when the dispatcher resumes is handled as closed, so its dismissal
        // runs before the base resume.
        if (contentAdUnit != null) {
            this.usageLogger.info("Handling onDismiss for closed adUnit (" + ((InterstitialAdUnit) contentAdUnit).getMediatedAdName() + ")");
            onDismiss((InterstitialAdUnit) this.currentAdUnit);
        }
        super.resume();
    }

    public InterstitialAdsDispatcher(ContentAdUnitFactory<InterstitialAdUnit> contentAdUnitFactory, IExecutionContext iExecutionContext, boolean flag, Logger2 logger) {
        super(contentAdUnitFactory, iExecutionContext, new LoggingAdDiagnostics(logger), flag, logger);
    }

    @Override
    public IAdDiagnostics.AdType getAdType() {
        return IAdDiagnostics.AdType.INTERSTITIAL;
    }
}
