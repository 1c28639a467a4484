/*
 * Turns an ad-hosting activity base into a banner presenter and ties the banner's lifecycle to the
 * shared interstitial and rewarded ad managers. The constructor builds a fixed banner
 * configuration from the config source's ad unit id, a top-positioned layout and a constant ad
 * configuration, and the three getters return these unchanged. start and clearBanner run the base
 * behaviour first, then their callback. clearBanner tears the shared ads down: it stops and swaps
 * out the interstitial loader, clears the ads cache and resets rewarded ads. destroyBanner does
 * the opposite when ads are available: it creates the shared interstitial manager if needed and
 * starts loading its configurations.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration;
import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobBannerPresenter extends BannerAdActivity implements BannerLifecycle {
    public final Object adHostConfig;
    public final AdDependencies adDependencies;
    public final Function0 onAdLoaded;
    public final Function0 onAdDismissed;
    public final AdMobRemoteConfigBannerAdConfiguration bannerConfiguration;
    public final BannerLayoutOptions layoutParams;
    /**
     * Returned by getAdConfiguration, not by getAdSize, despite its name.
     */
    public final FlashlightLanviTecConfiguration adSize2;

    public AdMobBannerPresenter(Activity activity, BannerAdConfigSource config, Object adHostConfig, AdDependencies adDependencies, Function0 onAdLoaded, Function0 onAdDismissed) {
        super(activity);
        this.adHostConfig = adHostConfig;
        this.adDependencies = adDependencies;
        this.onAdLoaded = onAdLoaded;
        this.onAdDismissed = onAdDismissed;
        // The config source is cast to DefaultBannerAdConfigSource, so any other
        // BannerAdConfigSource implementation throws ClassCastException here; collapsible
        // placement is turned off.
        this.bannerConfiguration = new AdMobRemoteConfigBannerAdConfiguration(((DefaultBannerAdConfigSource) config).settings.adUnitId, true, AdMobBannerAdConfiguration.CollapsiblePlacement.NONE, AppConstants.timeoutSeconds);
        // Returned by getAdSize: three zero values with the banner placed at the top.
        this.layoutParams = new BannerLayoutOptions(0, 0, 0, BannerPosition.Top);
        this.adSize2 = AppConstants.placeholder;
    }

    @Override
    public final void start() {
        super.start();
        this.onAdLoaded.invoke();
    }

    @Override
    public final AdMobRemoteConfigBannerAdConfiguration getBannerConfiguration() {
        return this.bannerConfiguration;
    }

    @Override
    public final BannerLayoutOptions getAdSize() {
        return this.layoutParams;
    }

    @Override
    public final LanviTecConfiguration getAdConfiguration() {
        return this.adSize2;
    }

    @Override
    public final void clearBanner() {
        super.clearBanner();
        AdDependencies dependencies = this.adDependencies;
        InterstitialAdsManager manager = InterstitialAdsManager.instance;
        // The current loader is stopped before it is replaced by an IdleAdLoader, so later calls
        // through manager.adLoader no longer reach the old loader.
        manager.adLoader.stop();
        manager.adLoader = new IdleAdLoader();
        dependencies.adsCache.getValue();
        AdsCache.clear();
        RewardedAdsManager.Companion.getInstance().reset();
        this.onAdDismissed.invoke();
    }

    @Override
    public final boolean shouldShowAds() {
        return AdsAvailability.isAvailable();
    }

    @Override
    public final void destroyBanner() {
        super.destroyBanner();
        AdDependencies dependencies = this.adDependencies;
        if (AdsAvailability.isAvailable()) {
            Activity activity = dependencies.activity;
            AdUnitIds adUnitIds = dependencies.adUnitIds;
            String str = adUnitIds.interstitialId;
            String str2 = adUnitIds.secondaryInterstitialId;
            InterstitialSettings interstitialSettings = dependencies.interstitialSettings;
            // A new manager is built only while the shared instance still equals the EMPTY
            // sentinel, so repeated destroyBanner calls reuse the manager created first.
            if (Intrinsics.areEqual(InterstitialAdsManager.instance, InterstitialAdsManager.EMPTY)) {
                InterstitialAdsManager createdManager = new InterstitialAdsManager(str, str2, interstitialSettings);
                InterstitialAdsManager.instance = createdManager;
                // filterNotNull drops absent configurations; with one present the array has length
                // 1, with none it is empty.
                AdMobInterstitialAdConfiguration[] configurations = (AdMobInterstitialAdConfiguration[]) ArraysKt.filterNotNull(new AdMobInterstitialAdConfiguration[]{createdManager.primaryConfiguration,
                        createdManager.secondaryConfiguration}).toArray(new AdMobInterstitialAdConfiguration[0]);
                // With both configurations null, no InterstitialAdLoader is made and the manager
                // keeps the loader its constructor set.
                if (configurations.length != 0) {
                    createdManager.adLoader = new InterstitialAdLoader(createdManager.settings, configurations);
                }
            }
            InterstitialAdsManager manager = InterstitialAdsManager.instance;
            // The secondary configuration is loaded before the primary; each load is skipped when
            // that configuration is null.
            AdMobRemoteConfigInterstitialAdConfiguration secondaryConfiguration = manager.secondaryConfiguration;
            if (secondaryConfiguration != null) {
                manager.adLoader.load(activity, secondaryConfiguration);
            }
            InterstitialAdsManager currentManager = InterstitialAdsManager.instance;
            AdMobRemoteConfigInterstitialAdConfiguration primaryConfiguration = currentManager.primaryConfiguration;
            if (primaryConfiguration != null) {
                currentManager.adLoader.load(activity, primaryConfiguration);
            }
            if (FeatureFlags2.isEnabled()) {
                // In builds with the flag on, InterstitialDebugRunnable is posted to the main
                // thread 6000 ms (6 seconds) later with the current manager.
                new Handler(Looper.getMainLooper()).postDelayed(new InterstitialDebugRunnable(currentManager), 6000);
            }
        }
    }
}
