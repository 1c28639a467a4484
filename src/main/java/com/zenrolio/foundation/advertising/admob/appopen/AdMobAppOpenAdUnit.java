/*
 * Loads and shows one AdMob app open ad and mirrors its lifecycle into the static AppOpenAdState.
 * loadAd starts AppOpenAd.load with a LoadCallback. On success, LoadCallback stores the ad in
 * loadedAppOpenAd, attaches a paid-event listener and publishes the unit as
 * AppOpenAdState.loadedAdUnit. show sets a full-screen callback on that ad; dismissal or failure
 * clears the ad and resets the shared state, so each loaded ad is shown at most once and another
 * show needs a new load. Analytics events are logged for load, failure, click and continue-to-app.
 */
package com.zenrolio.foundation.advertising.admob.appopen;

import callbacks.AppOpenLoadRecord;
import callbacks.PaidEventAdapter;
import app.lifecycle.AppLog;
import app.lifecycle.ParamsBuilder;

import records.AppOpenShowRecord;

import platform.PreferencesStore;

import time.Clock;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

import tracking.AdTracker;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.AdsRevenueData;
import com.zenrolio.foundation.advertising.admob.RevenueAdsObserver;
import com.zenrolio.foundation.android.AppContext;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;

import runtime.Preconditions;

import adunits.AppOpenAdLoadListener;
import adunits.AppOpenAdShowListener;
import adunits.AppOpenAdState;
import adunits.AppOpenAdUnit;
import adunits.ShownDuration;

public final class AdMobAppOpenAdUnit implements AppOpenAdUnit {
  private final String adUnitId;
  /**
   * Package-private so LoadCallback can set it and its static revenue helper can read it; null
   * means no ad is ready to show.
   */
  AppOpenAd loadedAppOpenAd;

  public AdMobAppOpenAdUnit(String adUnitId) {
    Preconditions.checkNotNull(adUnitId, "adUnitId");
    this.adUnitId = adUnitId;
  }

  @Override // adunits.AppOpenAdUnit
  public void loadAd(AppOpenAdLoadListener listener) {
    Preconditions.checkNotNull(listener, "listener");
    // Cleared before the request, so a show that follows a failed load finds null instead of an
    // older ad.
    this.loadedAppOpenAd = null;
    // Test mode uses Google's sample app open ad unit.
    String unitId = AppOpenAdState.isTestMode() ? "ca-app-pub-3940256099942544/9257395921" : adUnitId;
    AdRequest build = new AdRequest.Builder().build();
    Preconditions.checkNotNullExpressionValue(build, "build(...)");
    LoadCallback appOpenAdLoadCallback = new LoadCallback(this, listener);
    try {
      // The result arrives later through LoadCallback; if load throws, neither callback runs and
      // the failure is only logged.
      AppOpenAd.load(AppContext.get(), unitId, build, appOpenAdLoadCallback);
    } catch (Throwable th) {
      AppLog.logError("RD-2595", th);
    }
  }

  @Override // adunits.AppOpenAdUnit
  public void show(Activity activity, AppOpenAdShowListener listener) {
    Preconditions.checkNotNull(activity, "activity");
    Preconditions.checkNotNull(listener, "listener");
    AppOpenAd appOpenAd = this.loadedAppOpenAd;
    // Showing with no loaded ad resets the shared state and returns without calling the listener.
    if (appOpenAd == null) {
      AppOpenAdState.loadedAdUnit = null;
      AppOpenAdState.isShowing = false;
      AppOpenAdState.reset();
      return;
    }
    // The callbacks cast listener to AppOpenShowRecord, so show requires that concrete listener
    // type.
    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
      @Override // com.google.android.gms.ads.FullScreenContentCallback
      public void onAdClicked() {
        ((AppOpenShowRecord) listener).clicked = true;
        AppLog.logEvent(AppLog.createEmptySession("AppOpenAdsClick"));
      }

      @Override // com.google.android.gms.ads.FullScreenContentCallback
      public void onAdDismissedFullScreenContent() {
        // The ad is single use; dropping the reference forces a fresh load before the next show.
        AdMobAppOpenAdUnit.this.loadedAppOpenAd = null;
        AppOpenShowRecord appOpenShowRecord = (AppOpenShowRecord) listener;
        appOpenShowRecord.getClass();
        AppOpenAdState.loadedAdUnit = null;
        AppOpenAdState.isShowing = false;
        AppOpenAdState.reset();
        // Continue-to-app is logged only when the user closed the ad without clicking, with a
        // ShownDuration built from the time recorded in onAdShowedFullScreenContent.
        if (!appOpenShowRecord.clicked) {
          long j = appOpenShowRecord.shownAtMillis;
          AppLog.logEvent(AppLog.createSession("AppOpenAdsContinueToApp", new ShownDuration(j)));
        }
      }

      @Override // com.google.android.gms.ads.FullScreenContentCallback
      public void onAdFailedToShowFullScreenContent(AdError adError) {
        Preconditions.checkNotNull(adError, "adError");
        AdMobAppOpenAdUnit.this.loadedAppOpenAd = null;
        ((AppOpenShowRecord) listener).getClass();
        AppOpenAdState.loadedAdUnit = null;
        AppOpenAdState.isShowing = false;
        AppOpenAdState.reset();
      }

      @Override // com.google.android.gms.ads.FullScreenContentCallback
      public void onAdShowedFullScreenContent() {
        AppOpenShowRecord appOpenShowRecord = (AppOpenShowRecord) listener;
        appOpenShowRecord.getClass();
        AdTracker adTracker = AppOpenAdState.tracker;
        // Two clocks are recorded: Clock.now() into the shared state, and wall-clock millis into
        // the record, which the dismiss handler uses for the shown duration.
        AppOpenAdState.lastShownAt = Clock.now();
        appOpenShowRecord.shownAtMillis = System.currentTimeMillis();
        PreferencesStore preferencesStore = AppOpenAdState.storageHolder.preferences;
        // A read-modify-write counter: a missing key reads as 0, so the first show stores 1, and a
        // stored 3 becomes 4.
        preferencesStore.putInt2(preferencesStore.getInt2(0, "app_open_shown_count") + 1, "app_open_shown_count");
      }
    });
    appOpenAd.show(activity);
  }

  /**
   * Bridges AdMob load results to AppOpenAdState; listener must be an AppOpenLoadRecord, since
   * both callbacks cast it.
   */
  public static final class LoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final AdMobAppOpenAdUnit unit;
    final AppOpenAdLoadListener listener;

    public LoadCallback(AdMobAppOpenAdUnit unit, AppOpenAdLoadListener listener) {
      this.unit = unit;
      this.listener = listener;
    }

    public static void reportRevenue(AdMobAppOpenAdUnit unit, AdValue adValue) {
      onPaidEvent(unit, adValue);
    }

    // Forwards the paid event of the loaded ad to the revenue observer.
    private static void onPaidEvent(AdMobAppOpenAdUnit unit, AdValue adValue) {
      Preconditions.checkNotNull(adValue, "adValue");
      long valueMicros = adValue.getValueMicros();
      String currencyCode = adValue.getCurrencyCode();
      Preconditions.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
      AppOpenAd appOpenAd2 = unit.loadedAppOpenAd;
      ResponseInfo responseInfo;
      AdapterResponseInfo loadedAdapterResponseInfo;
      // The ad source name comes from the currently loaded ad's adapter info and is null if the
      // ad, its response info or the loaded adapter info is missing, for example after dismissal
      // has cleared loadedAppOpenAd.
      RevenueAdsObserver.INSTANCE.onRevenueEvent(new AdsRevenueData(valueMicros, currencyCode, "admob_sdk", (appOpenAd2 == null || (responseInfo = appOpenAd2.getResponseInfo()) == null || (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null) ? null : loadedAdapterResponseInfo.getAdSourceName()));
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
      Preconditions.checkNotNull(loadAdError, "loadAdError");
      ((AppOpenLoadRecord) listener).getClass();
      // Only the loading flag is cleared; loadedAdUnit keeps whatever it held before.
      AppOpenAdState.isLoading = false;
      ArrayList params = new ParamsBuilder().params;
      AnalyticsParam[] paramArray = (AnalyticsParam[]) params.toArray(new AnalyticsParam[0]);
      // The params list comes from a fresh ParamsBuilder and is copied into the varargs array of
      // the "AppOpenAdsFail" event.
      AppLog.logEvent(new AnalyticsEvent("AppOpenAdsFail", Arrays.copyOf(paramArray, paramArray.length)));
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public void onAdLoaded(AppOpenAd ad) {
      Preconditions.checkNotNull(ad, "ad");
      unit.loadedAppOpenAd = ad;
      AppOpenAd appOpenAd = unit.loadedAppOpenAd;
      if (appOpenAd != null) {
        // The paid-event listener is attached right after loading so revenue from the later
        // impression is reported.
        appOpenAd.setOnPaidEventListener(new PaidEventAdapter(unit, 25));
      }
      AppOpenAdLoadListener appOpenAdLoadListener = listener;
      AdMobAppOpenAdUnit adMobAppOpenAdUnit = unit;
      ((AppOpenLoadRecord) appOpenAdLoadListener).getClass();
      Preconditions.checkNotNull(adMobAppOpenAdUnit, "appOpenAdUnit");
      AppOpenAdState.loadedAdUnit = adMobAppOpenAdUnit;
      AppOpenAdState.isLoading = false;
      // Publishing the unit, clearing the loading flag and stamping the load time together mark
      // the ad as ready for show.
      AppOpenAdState.loadedAtMillis = System.currentTimeMillis();
      AppLog.logEvent(AppLog.createEmptySession("AppOpenAdsLoad"));
    }
  }
}
