/*
 * Base for AdMob custom-event adapters that serve banner and interstitial requests through the
 * app's own mediated ad helpers. Each request reads a JSON parameter string and a label from the
 * server bundle. It then looks up a helper by the request keywords, the subclass's mediated ad
 * type and the label. The first failed check is reported with code 100 and the subclass's error
 * domain. Only when every check passes are the parsed JSON and the helper handed to the subclass's
 * requestBanner or requestInterstitial. Initialization succeeds at once, and the lifecycle
 * callbacks do nothing.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import C5.DefaultConstructorMarker;
import C5.Intrinsics;

import D2.BannerAd;
import D2.InterstitialAd;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolio.foundation.advertising.admob.AdMobAdMediator;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import p5.NotImplementedError;

public abstract class BaseAdMobAdapter extends Adapter implements MediationBannerAdapter, MediationInterstitialAdapter {

    public static final Companion Companion = new Companion(null);
    /**
     * Bundle keys read by both request paths; a missing value for either key ends the request with
     * "Invalid configuration".
     */
    public static final String PARAMETER = "parameter";
    public static final String LABEL = "label";

    /**
     * A null result means the mediator has no helper for these keywords, this type and this label;
     * callers report it as "No mediation helper found".
     */
    private final IMediatedAdHelper<?> createMediatedAdHelper(MediationAdRequest mediationAdRequest, String label) {
        return AdMobAdMediator.getMediatedAdHelper(
                mediationAdRequest.getKeywords(),
                getMediatedAdType(),
                label);
    }

    /**
     * Used as the third argument of every AdError built by notifyError, so a failure can be traced
     * to the concrete adapter.
     */
    @NotNull
    public abstract String getErrorDomain();

    /**
     * Passed to AdMobAdMediator.getMediatedAdHelper, together with the request keywords and the
     * label, to choose the helper.
     */
    @NotNull
    public abstract Class<? extends AdUnitConfiguration> getMediatedAdType();

    /**
     * Reports success at once without reading the context or the mediation configurations.
     */
    @Override
    public void initialize(
            @NonNull @NotNull Context context,
            @NonNull @NotNull InitializationCompleteCallback initializationCompleteCallback,
            @NonNull @NotNull List<MediationConfiguration> mediationConfigurations) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(initializationCompleteCallback, "initializationCompleteCallback");
        Intrinsics.checkNotNullParameter(mediationConfigurations, "mediationConfigurations");

        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Called only after requestBannerAd has validated the bundle, found a helper that is not
     * paused and parsed the parameter into data.
     */
    public abstract void requestBanner(
            Context context,
            MediationBannerListener mediationBannerListener,
            JSONObject data,
            AdSize adSize,
            MediationAdRequest mediationAdRequest,
            IMediatedAdHelper<BannerAd> mediatedAdHelper);

    @Override
    public void requestBannerAd(
            @NonNull @NotNull Context context,
            @NonNull @NotNull MediationBannerListener mediationBannerListener,
            @NonNull @NotNull Bundle bundle,
            @NonNull @NotNull AdSize adSize,
            @NonNull @NotNull MediationAdRequest mediationAdRequest,
            @Nullable @org.jetbrains.annotations.Nullable Bundle bundle1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediationBannerListener, "mediationBannerListener");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        Intrinsics.checkNotNullParameter(mediationAdRequest, "mediationAdRequest");

        // Both values are needed before the lookup: the label selects the helper, and the
        // parameter becomes the JSON passed to requestBanner.
        String parameter = bundle.getString(PARAMETER);
        String label = bundle.getString(LABEL);

        if (parameter == null || label == null) {
            notifyError(
                    mediationBannerListener, this, "Invalid configuration");
            return;
        }

        IMediatedAdHelper<?> mediatedAdHelper = createMediatedAdHelper(mediationAdRequest, label);
        if (mediatedAdHelper == null) {
            notifyError(
                    mediationBannerListener, this, "No mediation helper found");
            return;
        }

        // Checked before parsing, so a paused stack fails without any JSON work. Each failure
        // branch notifies once and then returns, so the listener gets exactly one callback from
        // this method.
        if (mediatedAdHelper.isPaused()) {
            notifyError(
                    mediationBannerListener, this, "Skip ad request due to ad stack is paused");
            return;
        }

        // A malformed parameter is reported through the listener as an invalid configuration.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(parameter);
        } catch (JSONException e) {
            notifyError(
                    mediationBannerListener, this, "Invalid configuration");
            return;
        }

        // The helper's type argument is not checked at runtime, so this cast assumes the helper
        // found for getMediatedAdType serves BannerAd.
        requestBanner(
                context, mediationBannerListener, jsonObject, adSize, mediationAdRequest, (IMediatedAdHelper<BannerAd>) mediatedAdHelper);
    }

    @Override
    public void showInterstitial() {
    }

    /**
     * Counterpart of requestBanner, called only after requestInterstitialAd passes the same checks
     * in the same order.
     */
    public abstract void requestInterstitial(
            Context context,
            MediationInterstitialListener mediationInterstitialListener,
            JSONObject jsonObject1,
            MediationAdRequest mediationAdRequest,
            IMediatedAdHelper<InterstitialAd> mediatedAdHelper);

    @Override
    public void requestInterstitialAd(
            @NonNull @NotNull Context context,
            @NonNull @NotNull MediationInterstitialListener mediationInterstitialListener,
            @NonNull @NotNull Bundle bundle,
            @NonNull @NotNull MediationAdRequest mediationAdRequest,
            @Nullable @org.jetbrains.annotations.Nullable Bundle bundle1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediationInterstitialListener, "mediationInterstitialListener");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(mediationAdRequest, "mediationAdRequest");

        String parameter = bundle.getString(PARAMETER);
        String label = bundle.getString(LABEL);

        if (parameter == null || label == null) {
            notifyError(
                    mediationInterstitialListener, this, "Invalid configuration");
            return;
        }

        // Same lookup as the banner path; interstitials carry no AdSize, so only the keywords,
        // type and label decide the helper.
        IMediatedAdHelper<?> mediatedAdHelper = createMediatedAdHelper(mediationAdRequest, label);

        if (mediatedAdHelper == null) {
            notifyError(
                    mediationInterstitialListener, this, "No mediation helper found");
            return;
        }

        if (mediatedAdHelper.isPaused()) {
            notifyError(
                    mediationInterstitialListener, this, "Skip ad request due to ad stack is paused");
            return;
        }


        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(parameter);
        } catch (JSONException e) {
            notifyError(
                    mediationInterstitialListener, this, "Invalid configuration");
            return;
        }

        requestInterstitial(context, mediationInterstitialListener, jsonObject, mediationAdRequest, (IMediatedAdHelper<InterstitialAd>) mediatedAdHelper);
    }

    @NonNull
    @Override
    public View getBannerView() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The adapter version and the SDK version are both reported as 1.0.0.
     */
    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    /**
     * Returns the largest standard size that fits inside adSize, or adSize itself if neither fits.
     * With LEADERBOARD at 728x90 and BANNER at 320x50, 800x100 gives LEADERBOARD. 728x50 fails the
     * leaderboard height check and gives BANNER. 300x250 is too narrow for both and comes back
     * unchanged.
     */
    public final AdSize selectBannerSize(AdSize adSize) {
        Intrinsics.checkNotNullParameter(adSize, "adSize");

        if (adSize.getWidth() >= AdSize.LEADERBOARD.getWidth() && adSize.getHeight() >= AdSize.LEADERBOARD.getHeight()) {
            return AdSize.LEADERBOARD;
        } else if (adSize.getWidth() >= AdSize.BANNER.getWidth() && adSize.getHeight() >= AdSize.BANNER.getHeight()) {
            return AdSize.BANNER;
        } else {
            return adSize;
        }
    }

    public final void notifyError(MediationBannerListener mediationBannerListener, MediationBannerAdapter mediationBannerAdapter, String message) {
        Intrinsics.checkNotNullParameter(mediationBannerListener, "<this>");
        Intrinsics.checkNotNullParameter(mediationBannerAdapter, "adapter");
        Intrinsics.checkNotNullParameter(message, "message");

        // Every failure uses code 100, so only the message tells an invalid configuration, a
        // missing helper and a paused stack apart.
        AdError error = new AdError(100, message, getErrorDomain());
        mediationBannerListener.onAdFailedToLoad(mediationBannerAdapter, error);
    }

    public final void notifyError(MediationInterstitialListener mediationInterstitialListener, MediationInterstitialAdapter mediationInterstitialAdapter, String message) {
        Intrinsics.checkNotNullParameter(mediationInterstitialListener, "<this>");
        Intrinsics.checkNotNullParameter(mediationInterstitialAdapter, "adapter");
        Intrinsics.checkNotNullParameter(message, "message");

        AdError error = new AdError(100, message, getErrorDomain());
        mediationInterstitialListener.onAdFailedToLoad(mediationInterstitialAdapter, error);
    }

    /**
     * Empty holder with no members beyond its constructors; the synthetic constructor only
     * forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
