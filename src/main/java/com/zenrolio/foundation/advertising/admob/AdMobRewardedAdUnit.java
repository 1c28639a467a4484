/*
 * Wraps one Google Mobile Ads rewarded ad as a ContentAdUnit, keeping the loaded ad in
 * loadedRewardedAd. internalLoadAd sends the request; on success it stores the ad, logs a
 * load-time analytics event and calls notifyLoaded, and on failure it reports NO_FILL.
 * internalShowAd needs that earlier successful load, because it uses the stored ad directly. It
 * attaches the full-screen callbacks and shows the ad in the held activity, passing display,
 * dismissal, show failure and the reward on to the base class. isAdLoaded and getMediatedAdName
 * both read the stored ad, and destroyAd clears it.
 */
package com.zenrolio.foundation.advertising.admob;

import A2.AdSettings;

import android.app.Activity;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

import l2.AnalyticsEvent;
import l2.EventParameter;
import l2.TimeRangeUnit;
import l2.TimeRanges;

import l5.ValueDelegate;

import m3.LogLevel;
import m3.LoggerFactory;

import p5.PropertyReference;

import q3.AnalyticsHolder;

public class AdMobRewardedAdUnit extends ContentAdUnit {

    private final String adUnitId;
    private final Activity activity;
    private RewardedAd loadedRewardedAd;

    public AdMobRewardedAdUnit(Activity activity, String adUnitId) {
        // The logger is created at Info level, and its tag is passed straight to LoggerFactory.
        super(LoggerFactory.a("AdMobRewardedVideoAdUnit", LogLevel.Info));
        this.activity = activity;
        // Swap in the AdMob sample rewarded unit when the settings flag is on
        if (AdSettings.f()) {
            ValueDelegate delegate = AdSettings.u;
            PropertyReference property = AdSettings.b[7];
            if ((Boolean) delegate.getValue(AdSettings.a, property)) {
                adUnitId = "ca-app-pub-3940256099942544/5224354917";
            }
        }
        // Assigned after the settings check, so the field holds the id that is actually requested,
        // whether it was swapped or not.
        this.adUnitId = adUnitId;
    }

    /**
     * The reward's type and amount are dropped; the base class only learns that a reward was
     * earned.
     */
    private void onUserEarnedReward(RewardItem rewardItem) {
        notifyUserEarnedReward();
    }

    @Override
    public void destroyAd() {
        // Once cleared, isAdLoaded returns false and getMediatedAdName falls back to
        // "AdMobAdapter" until the next successful load.
        loadedRewardedAd = null;
    }

    @Override
    public String getMediatedAdName() {
        // Before any successful load, and after destroyAd, there is no response info, so the fixed
        // fallback name is returned.
        if (loadedRewardedAd != null) {
            return AdMobAdProvider.getAdapterName(loadedRewardedAd.getResponseInfo());
        }
        return "AdMobAdapter";
    }

    @Override
    public String getName() {
        return "AdMobRewardedAdUnit";
    }

    @Override
    public void internalLoadAd() {
        // Taken before the request is built, so the measured time covers the whole load round
        // trip.
        long startLoadTime = System.currentTimeMillis();
        RewardedAd.load(
                new AdRequest.Builder(adUnitId).build(), new AdLoadCallback<RewardedAd>() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Every load error becomes NO_FILL, whatever the LoadAdError says.
                        onStatusUpdate(getMediatedAdName(), AdStatus.failed());
                        notifyFailed(AdError.NO_FILL);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        loadedRewardedAd = rewardedAd;
                        // For example, a start of 1000 ms and a load at 1850 ms give time = 850,
                        // which is sent both raw and bucketed by TimeRanges with TimeRangeUnit.
                        long time = System.currentTimeMillis() - startLoadTime;
                        AnalyticsHolder.a().b().b(
                                new AnalyticsEvent(
                                        "RewardedAdsLoadTime",
                                        new EventParameter[]{
                                                new EventParameter("timeRange", TimeRanges.a(time, TimeRangeUnit.class)),
                                                new EventParameter("time", Long.valueOf(time))}));
                        loadedRewardedAd = rewardedAd;
                        // The ad is already stored at this point, so the status carries the
                        // adapter name from this response.
                        onStatusUpdate(getMediatedAdName(), AdStatus.received());
                        notifyLoaded();
                    }
                });
        // Runs once the load has been requested, so the name here is the fallback or the one from
        // any earlier stored ad.
        onStatusUpdate(getMediatedAdName(), AdStatus.requesting());
    }

    @Override
    public void internalShowAd() {
        // The callback is set before show so that the display, dismissal and show-failure events
        // of this showing reach it.
        loadedRewardedAd.setAdEventCallback(
                new RewardedAdEventCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        onStatusUpdate(getMediatedAdName(), AdStatus.dismissing());
                        notifyDismissed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(
                            FullScreenContentError fullScreenContentError) {
                        // A show failure only calls notifyFailed with INTERNAL_ERROR; unlike the
                        // other callbacks, it sends no status update.
                        notifyFailed(AdError.INTERNAL_ERROR);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        onStatusUpdate(getMediatedAdName(), AdStatus.showing());
                        notifyDisplayed();
                    }
                });
        // The reward listener forwards each earned reward to onUserEarnedReward, which calls
        // notifyUserEarnedReward.
        loadedRewardedAd.show(activity, rewardItem -> onUserEarnedReward(rewardItem));
    }

    @Override
    public boolean isAdLoaded() {
        // True from a successful load until destroyAd; showing the ad does not clear it.
        return loadedRewardedAd != null;
    }
}
