/*
 * Loads and shows a full-screen interstitial through the Google mobile ads SDK for an ad unit id
 * that subclasses supply. internalLoadAd requests the ad and stores it before calling
 * notifyLoaded; isAdLoaded and internalShowAd depend on that stored ad, and destroyAd clears it.
 * Load and display outcomes are passed to the base class and to AdStatusReporter. SDK callbacks
 * are forwarded through a main-looper handler, so base-class notifications run on the main thread.
 * The revenue of each paid event goes to AnalyticsTracker.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

import unnamed.AdLoadRestrictions;
import unnamed.AdRevenueData;
import unnamed.AdStatusReporter;
import unnamed.AdType;
import unnamed.AnalyticsEventLogger;
import unnamed.AnalyticsTracker;
import unnamed.FeatureFlags2;
import unnamed.Logger2;
import unnamed.LoggerFactory;

public abstract class AdMobInterstitialAdUnit extends InterstitialAdUnit {

    private static final String AD_MOB_NAME = "AdMob";

    private static final Logger2 log = LoggerFactory.getLogger("AdMobInterstitialAdUnit");

    /**
     * Id that was actually requested, which can be the test id rather than getAdUnitId(); status
     * reports and revenue tracking read this value.
     */
    private String adUnitId;

    private InterstitialAd interstitialAd;

    /**
     * Posting to this handler moves callback work onto the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public AdMobInterstitialAdUnit(Activity activity, IAdExecutionContext executionContext, boolean isPoststitial) {
        super(isPoststitial, log, executionContext);
        this.activity = activity;
    }

    @Override
    public void destroyAd() {
        // With the reference cleared, isAdLoaded returns false and getMediatedAdName falls back to
        // "AdMobAdapter".
        interstitialAd = null;
    }

    @Override
    public String getMediatedAdName() {
        if (interstitialAd != null) {
            return AdMobAdProvider.getAdapterName(interstitialAd.getResponseInfo());
        }

        return "AdMobAdapter";
    }

    @Override
    public String getName() {
        return "AdMobInterstitial, " + getAdUnitId();
    }

    @Override
    public void internalLoadAd() {
        // When loading is restricted, the unit fails at once with NO_FILL and never calls the SDK.
        if (AdLoadRestrictions.isBlocked()) {
            notifyFailed(AdError.NO_FILL);
            return;
        }

        final String adUnitId;
        // Test ad unit is used when test ads are switched on
        if (FeatureFlags2.isDebugMode()
                && (Boolean) FeatureFlags2.useTestAds.getValue(FeatureFlags2.INSTANCE, FeatureFlags2.delegatedProperties[6])) {
            adUnitId = "ca-app-pub-3940256099942544/1033173712";
        } else {
            adUnitId = getAdUnitId();
        }
        // Stored so that the load callbacks and the revenue data report the same id that was
        // requested.
        this.adUnitId = adUnitId;

        AdRequest adRequest = new AdRequest.Builder(adUnitId).build();
        InterstitialAd.load(adRequest, new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Storing the ad and calling notifyLoaded happen on the main thread. The RECEIVED
                // report below runs directly on the callback's thread, so it can come before
                // notifyLoaded.
                handler.post(() -> {
                    interstitialAd = ad;
                    log.info("%s - loaded ad for %s (%08X)", getName(), getMediatedAdName(), hashCode());
                    notifyLoaded();
                });
                String mediatedAdName = AdMobAdProvider.getAdapterName(ad.getResponseInfo());
                // The adapter name "all_ads" is reported as "HuaweiAdapter"; any other name is
                // passed through unchanged.
                if ("all_ads".equals(mediatedAdName)) {
                    mediatedAdName = "HuaweiAdapter";
                }
                AdStatusReporter.report(AdStatus.Type.RECEIVED, AdMobInterstitialAdUnit.this.adUnitId, isPoststitial, mediatedAdName);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                handler.post(() -> {
                    // Every load error is reported as NO_FILL, whatever the SDK's error says.
                    notifyFailed(AdError.NO_FILL);
                    AdStatusReporter.report(AdStatus.Type.FAILED, AdMobInterstitialAdUnit.this.adUnitId, isPoststitial, AD_MOB_NAME);
                });
            }
        });
        // REQUESTING is reported only after InterstitialAd.load has been called.
        AdStatusReporter.report(AdStatus.Type.REQUESTING, adUnitId, isPoststitial, AD_MOB_NAME);
    }

    @Override
    public void internalShowAd() {
        // Precondition: an ad must be loaded first, otherwise the next line throws a
        // NullPointerException. The local copy keeps the paid callback tied to this ad's response
        // info even if destroyAd clears the field later.
        InterstitialAd interstitialAd = this.interstitialAd;
        interstitialAd.setAdEventCallback(new InterstitialAdEventCallback() {
            @Override
            public void onAdPaid(AdValue value) {
                // Unlike the other callbacks, this one is not posted to the handler; revenue is
                // tracked on whichever thread delivers it.
                AnalyticsTracker.trackRevenue(
                        AdsRevenueDataAdMob.fromResponse(
                                AdRevenueData.Companion,
                                value.getValueMicros(),
                                value.getCurrencyCode(),
                                adUnitId,
                                AdType.INTERSTITIAL,
                                null,
                                interstitialAd.getResponseInfo()));
            }

            @Override
            public void onAdShowedFullScreenContent() {
                handler.post(() -> notifyDisplayed());
            }

            @Override
            public void onAdClicked() {
                handler.post(() -> AnalyticsEventLogger.getInstance().log("AdMobInterstitial.onAdClicked"));
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                handler.post(() -> notifyDismissed());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
                // Any failure to show is reported as INTERNAL_ERROR.
                handler.post(() -> notifyFailed(AdError.INTERNAL_ERROR));
            }
        });
        interstitialAd.show(activity);
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null;
    }

    /**
     * Used for real requests and in getName; a debug build with test ads switched on requests the
     * test id instead.
     */
    public abstract String getAdUnitId();
}
