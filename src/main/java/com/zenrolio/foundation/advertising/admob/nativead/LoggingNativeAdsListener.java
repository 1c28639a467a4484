/*
 * Logs native-ad lifecycle callbacks as analytics events through the injected AnalyticsLogger,
 * tagging each event with the ad type that AdUnitTypes derives from the ad unit id. Request, load
 * and failure events carry only that type. Click, close, impression and open events also carry the
 * placement from getPlacement and a result chosen by the constructor flag. onAdRequested has no
 * @Override, so code issuing a load must call it itself. Each override logs before calling the
 * superclass.
 */
package com.zenrolio.foundation.advertising.admob.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import adunits.AdUnitTypes;

import checks.NullChecks;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsParam;

public class LoggingNativeAdsListener extends AdListener {
    private final AnalyticsLogger logger;
    private final String adUnitId;
    private final boolean showRemoveAds;

    /**
     * Both the logger and the ad unit id go through NullChecks before they are stored;
     * showRemoveAds only picks the result value that is logged.
     */
    public LoggingNativeAdsListener(AnalyticsLogger logger, String adUnitId, boolean showRemoveAds) {
        NullChecks.checkNotNull(logger, "logger");
        NullChecks.checkNotNull(adUnitId, "adUnitId");
        this.logger = logger;
        this.adUnitId = adUnitId;
        this.showRemoveAds = showRemoveAds;
    }

    public final void onAdRequested() {
        NullChecks.checkNotNull(adUnitId, "adUnitId");
        logger.logEvent(
                new AnalyticsEvent("NativeAdsRequest",
                        new AnalyticsParam("type", AdUnitTypes.getType(adUnitId))));
    }

    @Override
    public void onAdClicked() {
        // Placement is read once per callback, and that value goes into the context parameter.
        String placement = getPlacement();
        NullChecks.checkNotNull(adUnitId, "adUnitId");
        NullChecks.checkNotNull(placement, "placement");
        // The result parameter reflects the constructor flag: true logs removeAds and false logs
        // standard.
        this.logger.logEvent(new AnalyticsEvent("NativeAdsClick",
                new AnalyticsParam("type", AdUnitTypes.getType(adUnitId)),
                new AnalyticsParam("context", placement),
                new AnalyticsParam("result", showRemoveAds ? "removeAds" : "standard")
        ));
        // Logging comes first, so the event is recorded before any base AdListener behavior runs.
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        String placement = getPlacement();
        NullChecks.checkNotNull(adUnitId, "adUnitId");
        NullChecks.checkNotNull(placement, "placement");
        this.logger.logEvent(new AnalyticsEvent("NativeAdsClosed",
                new AnalyticsParam("type", AdUnitTypes.getType(adUnitId)),
                new AnalyticsParam("context", placement),
                new AnalyticsParam("result", showRemoveAds ? "removeAds" : "standard")
        ));
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The error is checked but not sent with the event, so failures are logged only by ad
        // type.
        NullChecks.checkNotNull(adError, "adError");
        NullChecks.checkNotNull(adUnitId, "adUnitId");
        this.logger.logEvent(new AnalyticsEvent("NativeAdsFail",
                new AnalyticsParam("type", AdUnitTypes.getType(adUnitId))
        ));
        super.onAdFailedToLoad(adError);
    }

    @Override
    public void onAdImpression() {
        String placement = getPlacement();
        NullChecks.checkNotNull(adUnitId, "adUnitId");
        NullChecks.checkNotNull(placement, "placement");
        this.logger.logEvent(new AnalyticsEvent("NativeAdsDisplay",
                new AnalyticsParam("type", AdUnitTypes.getType(adUnitId)),
                new AnalyticsParam("context", placement),
                new AnalyticsParam("result", showRemoveAds ? "removeAds" : "standard")
        ));
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        NullChecks.checkNotNull(adUnitId, "adUnitId");
        // Like the request event, the load event has no placement or result.
        this.logger.logEvent(new AnalyticsEvent("NativeAdsLoad",
                new AnalyticsParam("type", AdUnitTypes.getType(adUnitId))
        ));
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        String placement = getPlacement();
        NullChecks.checkNotNull(adUnitId, "adUnitId");
        NullChecks.checkNotNull(placement, "placement");
        this.logger.logEvent(new AnalyticsEvent("NativeAdsOpened",
                new AnalyticsParam("type", AdUnitTypes.getType(adUnitId)),
                new AnalyticsParam("context", placement),
                new AnalyticsParam("result", showRemoveAds ? "removeAds" : "standard")
        ));
        super.onAdOpened();
    }

    /**
     * The base version returns an empty string; a subclass can override it to report a real
     * placement. The display callbacks pass this value through NullChecks, so an override should
     * return a non-null string.
     */
    public String getPlacement() {
        return "";
    }
}
