/*
 * Loads and shows one AdMob native ad at a time. internalLoadAd builds an AdLoader request that
 * carries every network extras bundle registered process-wide, and reports progress through the
 * inner NativeAdsListener. When an ad arrives it is kept in loadedNativeAd and a paid-event
 * listener is attached, and paid events are forwarded as revenue data. getAdViewWrapper needs a
 * loaded ad: it picks a binder by view type, binds a view, and can wrap it with a remove-ads
 * control. destroyAd, which onDismiss also calls, releases the ad and clears the field.
 */
package com.zenrolio.foundation.advertising.admob.nativead;

import events.BannerSettings;

import app.lifecycle.AppLog;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.zenrolio.foundation.advertising.admob.AdsRevenueData;
import com.zenrolio.foundation.advertising.admob.RevenueAdsObserver;
import com.zenrolio.foundation.advertising.admob.nativead.internal.CustomNativeAdViewBinder;
import com.zenrolio.foundation.advertising.admob.nativead.internal.NativeAdViewBinder;
import com.zenrolio.foundation.advertising.admob.nativead.internal.RemoveAdsViewWrapper;
import com.zenrolio.foundation.advertising.admob.nativead.internal.TemplateNativeAdViewBinder;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper;
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig;
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewType;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.HashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import analytics.AnalyticsEvent;
import analytics.UsageLogger;

import logging.LogFactory;
import logging.LogLevel;
import logging.Logger;

import o5.g_2;

import platform.Analytics;

public final class AdMobNativeAdUnit extends NativeAdUnit {
    public static final Companion Companion = new Companion(null);
    private static final Logger log = LogFactory.getLog("AdMobNativeAdUnit", LogLevel.Info);
    /**
     * Static, so bundles registered once apply to every instance's later requests.
     */
    private static final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtraBundles = new HashMap();
    private final String adUnitId;
    private final Context context;
    /**
     * Null before a successful load and after destroyAd. isAdLoaded and getAdViewWrapper both
     * decide on this field.
     */
    private NativeAd loadedNativeAd;
    /**
     * Stays empty until the first getAdViewWrapper call. The listener reports it as the placement
     * for ad events.
     */
    private String lastKnownPlacement = "";
    private final int removeAdsText;
    private final boolean showRemoveAds;

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        public final void addNetworkExtraBundle(Class<? extends MediationExtrasReceiver> clazz, Bundle bundle) {
            // Registering the same adapter class again replaces its bundle. Requests already sent
            // are unaffected, because internalLoadAd reads the map only when it builds a request.
            AdMobNativeAdUnit.networkExtraBundles.put(clazz, bundle);
        }
    }

    /**
     * An inner class, so it reads the unit's remove-ads flag and current placement whenever a
     * callback runs.
     */
    public final class NativeAdsListener extends LoggingNativeAdsListener {
        public NativeAdsListener(UsageLogger logger, String adUnitId) {
            super(logger, adUnitId, AdMobNativeAdUnit.this.showRemoveAds);
        }

        @Override
        public String getPlacement() {
            return AdMobNativeAdUnit.this.lastKnownPlacement;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            AdMobNativeAdUnit.this.updateHeartbeat();
            com.zenrolio.foundation.android.AdInteractionTracker.getInstance();
            // Stamps the shared tracker using the monotonic elapsedRealtime clock, so wall-clock
            // changes don't shift it, and sets its timeout to 10000.
            com.zenrolio.foundation.android.AdInteractionTracker.lastAdInteractionTime = SystemClock.elapsedRealtime();
            com.zenrolio.foundation.android.AdInteractionTracker.adInteractionTimeout = 10000L;
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            AdMobNativeAdUnit.this.updateHeartbeat();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // Every load failure is reported as NO_FILL, whatever its error code, and the status
            // then moves to failed.
            AdMobNativeAdUnit.this.notifyFailed(AdError.NO_FILL);
            AdMobNativeAdUnit.this.updateHeartbeat();
            AdMobNativeAdUnit.this.onStatusUpdate(AdMobNativeAdUnit.this.getName(), AdStatus.failed());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            AdMobNativeAdUnit.this.updateHeartbeat();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            AdMobNativeAdUnit.this.updateHeartbeat();
            // Only the status changes here; the ad object itself is stored by the native-ad
            // callback.
            AdMobNativeAdUnit.this.onStatusUpdate(AdMobNativeAdUnit.this.getName(), AdStatus.received());
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            AdMobNativeAdUnit.this.updateHeartbeat();
            com.zenrolio.foundation.android.AdInteractionTracker.getInstance();
            com.zenrolio.foundation.android.AdInteractionTracker.lastAdInteractionTime = SystemClock.elapsedRealtime();
            com.zenrolio.foundation.android.AdInteractionTracker.adInteractionTimeout = 10000L;
        }
    }

    public AdMobNativeAdUnit(Context context, String adUnitId, boolean showRemoveAds, int removeAdsText) {
        super(log);
        this.context = context;
        this.showRemoveAds = showRemoveAds;
        this.removeAdsText = removeAdsText;
        // Google's test native unit replaces the real one when test ads are switched on.
        this.adUnitId = BannerSettings.isEnabled() && (Boolean) BannerSettings.testNativeAds.getValue(BannerSettings.INSTANCE, BannerSettings.delegatedProperties[8]) ? "ca-app-pub-3940256099942544/2247696110" : adUnitId;
    }

    private final NativeAdViewBinder getNativeAdViewBinder(NativeAdViewType nativeAdViewType) {
        // Both template sizes share one binder. Any other type throws, so a new view type needs a
        // case here.
        switch (nativeAdViewType) {
            case CUSTOM_MEDIUM:
                return new CustomNativeAdViewBinder();
            case TEMPLATE_SMALL:
            case TEMPLATE_MEDIUM:
                return new TemplateNativeAdViewBinder();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final void internalLoadAd$lambda$1(AdMobNativeAdUnit adMobNativeAdUnit, NativeAd nativeAd) {
        // The ad is stored before notifyLoaded so anything that checks isAdLoaded during
        // notification sees true. The field is read again afterward, and if it was cleared
        // meanwhile, no paid listener is attached.
        adMobNativeAdUnit.loadedNativeAd = nativeAd;
        adMobNativeAdUnit.notifyLoaded();
        NativeAd nativeAd2 = adMobNativeAdUnit.loadedNativeAd;
        if (nativeAd2 != null) {
            nativeAd2.setOnPaidEventListener(new AdMobNativeAdUnitListener(adMobNativeAdUnit));
        }
    }

    public static final void internalLoadAd$lambda$1$lambda$0(AdMobNativeAdUnit adMobNativeAdUnit, AdValue adValue) {
        ResponseInfo responseInfo;
        AdapterResponseInfo loadedAdapterResponseInfo;
        // AdMob reports value in micros, so 1500000 means 1.5 of the currency.
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        NativeAd nativeAd = adMobNativeAdUnit.loadedNativeAd;
        String adSourceName = null;
        // The source name stays null when the ad has been destroyed or any part of its response
        // info is missing.
        if (nativeAd != null && (responseInfo = nativeAd.getResponseInfo()) != null && (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) != null) {
            adSourceName = loadedAdapterResponseInfo.getAdSourceName();
        }
        AdsRevenueData data = new AdsRevenueData(valueMicros, currencyCode, "admob_sdk", adSourceName);
        RevenueAdsObserver.INSTANCE.onRevenueEvent(data);
    }

    @Override
    public void destroyAd() {
        NativeAd nativeAd = this.loadedNativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Clearing the field makes isAdLoaded false and turns a second call into a no-op.
        this.loadedNativeAd = null;
    }

    @Override
    public INativeAdViewWrapper getAdViewWrapper(NativeAdViewConfig nativeAdViewConfig) {
        // Without a loaded ad it logs an IllegalStateException and returns null rather than
        // throwing, so callers must handle null.
        if (this.loadedNativeAd == null) {
            IllegalStateException illegalStateException = new IllegalStateException("LoadedNativeAd is null");
            Object value = AppLog.logger.getValue();
            ((UsageLogger) value).error(illegalStateException);
            return null;
        }
        // Set before binding, so listener events from this point on report the new placement.
        this.lastKnownPlacement = nativeAdViewConfig.getPlacement();
        NativeAdViewType viewType = nativeAdViewConfig.getViewType();
        NativeAdViewBinder nativeAdViewBinder = getNativeAdViewBinder(viewType);
        Context context = this.context;
        NativeAd nativeAd = this.loadedNativeAd;
        View viewBind = nativeAdViewBinder.bind(context, nativeAd, nativeAdViewConfig);
        // Each attach counts as a show and each detach as a close, so a view reattached to a
        // window reports onAdShown again.
        if (nativeAdViewConfig.shouldSubscribeToAttachStateChanges()) {
            viewBind.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    AdMobNativeAdUnit.this.onAdShown();
                    if (AdMobNativeAdUnit.this.showRemoveAds) {
                        AppLog.logEvent(new AnalyticsEvent("NativeAdsRemoveAdShow"));
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    AdMobNativeAdUnit.this.onAdClosed();
                }
            });
        }
        if (this.showRemoveAds) {
            // The remove-ads control wraps the bound view and takes its label from the configured
            // string resource.
            return new NativeAdViewWrapper(RemoveAdsViewWrapper.INSTANCE.wrap(viewBind, this.removeAdsText));
        }
        return new NativeAdViewWrapper(viewBind);
    }

    @Override
    public String getName() {
        // The name includes the unit id, so status updates can tell units apart.
        return "AdMobNative, " + this.adUnitId;
    }

    @Override
    public void internalLoadAd() {
        // Video creatives start muted.
        VideoOptions videoOptionsBuild = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions nativeAdOptionsBuild = new NativeAdOptions.Builder().setVideoOptions(videoOptionsBuild).build();
        LoggingNativeAdsListener nativeAdsListener = new NativeAdsListener(Analytics.getInstance().getUsageLogger(), this.adUnitId);
        AdLoader adLoaderBuild = new AdLoader.Builder(this.context, this.adUnitId).forNativeAd(new AdMobNativeAdUnitListener(this)).withAdListener(nativeAdsListener).withNativeAdOptions(nativeAdOptionsBuild).build();
        AdRequest.Builder builder = new AdRequest.Builder();
        // Every bundle registered so far is copied into this request.
        for (Map.Entry<Class<? extends MediationExtrasReceiver>, Bundle> entry : networkExtraBundles.entrySet()) {
            builder.addNetworkExtrasBundle(entry.getKey(), entry.getValue());
        }
        nativeAdsListener.onAdRequested();
        adLoaderBuild.loadAd(builder.build());
        onStatusUpdate(getName(), AdStatus.requesting());
    }

    @Override
    public boolean isAdLoaded() {
        return this.loadedNativeAd != null;
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        super.onDismiss(adInfo);
        destroyAd();
    }
}
