/*
 * Wraps a Google Mobile Ads rewarded ad as a content ad unit. internalLoadAd requests an ad and,
 * on success, stores it in loadedRewardedAd, logs the load time and reports status. internalShowAd
 * attaches an event callback to the stored ad and shows it on the held activity. It forwards the
 * shown, dismissed, failed, paid and reward events to base-class notifiers and loggers. isAdLoaded
 * and getMediatedAdName read the stored ad, and destroyAd clears it. internalShowAd uses the
 * stored ad directly, so it expects a load to have succeeded first.
 */
package com.zenrolio.foundation.advertising.admob.rewarded;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

import unnamed.AdImpressionLogger;
import unnamed.AdRevenueData;
import unnamed.AdRevenueLogger;
import unnamed.AdType;
import unnamed.AnalyticsParam;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsTracker;
import unnamed.Clock;
import unnamed.FeatureFlags;
import unnamed.DimensionUtils;
import unnamed.LoggerFactory;

public class AdMobRewardedAdUnit extends ContentAdUnit {

    private final Activity activity;
    private final String adUnitId;
    private RewardedAd loadedRewardedAd;
    private final String placement;

    public AdMobRewardedAdUnit(Activity activity, String adUnitId, String placement) {
        super(LoggerFactory.getLogger("AdMobRewardedVideoAdUnit"));
        this.activity = activity;
        // The test-ads flag switches to the test ad unit
        this.adUnitId = FeatureFlags.isDebug() && ((Boolean) FeatureFlags.testAdsDelegate.getValue(FeatureFlags.INSTANCE, FeatureFlags.delegatedProperties[7])).booleanValue() ? "ca-app-pub-3940256099942544/5224354917" : adUnitId;
        // A null placement becomes an empty string, so the impression and revenue loggers always
        // receive a non-null placement.
        this.placement = placement != null ? placement : "";
    }

    /**
     * Passed to show as the reward listener; the RewardItem's contents are not read, and only the
     * base-class reward notification fires.
     */
    private void onRewardEarned(RewardItem rewardItem) {
        notifyUserEarnedReward();
    }

    @Override
    public void destroyAd() {
        // Dropping the reference makes isAdLoaded return false and makes getMediatedAdName fall
        // back to the default name.
        this.loadedRewardedAd = null;
    }

    @Override
    public String getMediatedAdName() {
        RewardedAd rewardedAd = this.loadedRewardedAd;
        // With no stored ad (before the first load succeeds or after destroyAd), there is no
        // response info, so the fixed adapter name is returned.
        if (rewardedAd != null) {
            return AdMobAdProvider.getAdapterName(rewardedAd.getResponseInfo());
        }
        return "AdMobAdapter";
    }

    @Override
    public String getName() {
        return "AdMobRewardedAdUnit";
    }

    @Override
    public void internalLoadAd() {
        // Captured before the request so onAdLoaded can compute the elapsed time; for example, a
        // start at 1000 ms and a load at 3500 ms gives 2500 ms.
        final long currentTimeMillis = System.currentTimeMillis();
        RewardedAd.load(new AdRequest.Builder(this.adUnitId).build(), new AdLoadCallback<RewardedAd>() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.failed());
                // Every load failure is reported as NO_FILL, whatever the LoadAdError says.
                AdMobRewardedAdUnit.this.notifyFailed(AdError.NO_FILL);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // Stored before the status update, so the following getMediatedAdName calls read
                // the adapter name from this ad's response info.
                AdMobRewardedAdUnit.this.loadedRewardedAd = rewardedAd;
                long loadTime = System.currentTimeMillis() - currentTimeMillis;
                // Logs the load time twice, as a bucketed range from Clock.toTimeRange and as raw
                // milliseconds.
                AnalyticsTracker.INSTANCE.logEvent(new AnalyticsEvent("RewardedAdsLoadTime", new AnalyticsParam[] {DimensionUtils.createStringParam(AnalyticsParam.Companion, "timeRange", Clock.toTimeRange(loadTime), null), new AnalyticsParam("time", Long.valueOf(loadTime), null)}));
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.received());
                AdMobRewardedAdUnit.this.notifyLoaded();
            }
        });
        // Reported after the load call is issued; the name comes from any previously stored ad, or
        // else the default.
        onStatusUpdate(getMediatedAdName(), AdStatus.requesting());
    }

    @Override
    public void internalShowAd() {
        // The final local copy is what onAdPaid uses, so revenue is tied to the ad being shown
        // even if the field is later cleared or replaced.
        final RewardedAd rewardedAd = this.loadedRewardedAd;
        rewardedAd.setAdEventCallback(new RewardedAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                // The impression is logged on dismissal, not when the ad first shows.
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.dismissing());
                AdImpressionLogger.logImpression(AdMobRewardedAdUnit.this.placement, AdMobRewardedAdUnit.this.getMediatedAdName(), AdType.REWARDED);
                AdMobRewardedAdUnit.this.notifyDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
                // Show failures map to INTERNAL_ERROR, and unlike the other paths this one sends
                // no status update.
                AdMobRewardedAdUnit.this.notifyFailed(AdError.INTERNAL_ERROR);
            }

            @Override
            public void onAdPaid(AdValue adValue) {
                // Revenue is passed in micros with its currency code, together with the unit id,
                // placement and this ad's response info.
                AdRevenueLogger.logRevenue(AdsRevenueDataAdMob.fromResponse(AdRevenueData.ADMOB, adValue.getValueMicros(), adValue.getCurrencyCode(), AdMobRewardedAdUnit.this.adUnitId, AdType.REWARDED, AdMobRewardedAdUnit.this.placement, rewardedAd.getResponseInfo()));
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.showing());
                AdMobRewardedAdUnit.this.notifyDisplayed();
            }
        });
        // The event callback is set before show, so events from the show call reach it.
        rewardedAd.show(this.activity, this::onRewardEarned);
    }

    @Override
    public boolean isAdLoaded() {
        return this.loadedRewardedAd != null;
    }
}
