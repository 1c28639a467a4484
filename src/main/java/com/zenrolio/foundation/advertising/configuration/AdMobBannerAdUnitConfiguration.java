/*
 * Describes an AdMob banner ad unit whose size is one of three fixed presets or a smart size built
 * from available space. Each configuration is immutable: reconfigureWithName,
 * reconfigureWithShowRate and optimizedForSpace return new instances that share the ad unit id and
 * AdSize and differ only in the options passed to the base class. getId and getActualAdSize are
 * derived from the AdSize alone.
 */
package com.zenrolio.foundation.advertising.configuration;

import d8.a_2;

@AdUnitProvider(name = "AdMob")
public class AdMobBannerAdUnitConfiguration extends MediatorAdUnitConfiguration {
    private final AdSize adSize;

    /**
     * The constructors are private, so outside code can get an AdSize only from the shared presets
     * or from createSmartSize; getId depends on this because it compares with ==.
     */
    public static class AdSize {
        public static final AdSize BannerAd320x50 = new AdSize(320, 50);
        public static final AdSize BannerAd468x60 = new AdSize(468, 60);
        public static final AdSize BannerAd728x90 = new AdSize(728, 90);
        private final int height;
        private final boolean smart;
        private final int width;

        private AdSize(int width, int height) {
            this(width, height, false);
        }

        private AdSize(int width, int height, boolean smart) {
            this.width = width;
            this.height = height;
            this.smart = smart;
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }

        public boolean isSmart() {
            return this.smart;
        }
    }

    public AdMobBannerAdUnitConfiguration(String str, AdSize adSize) {
        this(str, adSize, AdUnitOptions.Default);
    }

    public AdMobBannerAdUnitConfiguration(String str, AdSize adSize, AdUnitOptions adUnitOptions) {
        super(str, adUnitOptions);
        this.adSize = adSize;
    }

    public static AdSize createSmartSize(a_2 a_2Var) {
        // Field b becomes the width and a the height, each truncated toward zero; for example, b
        // of 360.8 and a of 50.0 give a 360x50 smart size.
        return new AdSize((int) a_2Var.b, (int) a_2Var.a, true);
    }

    private a_2 getAdSizeInDp() {
        return new a_2(this.adSize.getWidth(), this.adSize.getHeight());
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public a_2 getActualAdSize() {
        return getAdSizeInDp();
    }

    public AdSize getAdSize() {
        return this.adSize;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public String getId() {
        AdSize adSize = this.adSize;
        // Because this is a reference comparison, a smart size that happens to be 320x50 is still
        // reported as a smart banner, not as the preset.
        if (adSize == AdSize.BannerAd320x50) {
            return "AdMob Banner";
        }
        if (adSize == AdSize.BannerAd468x60) {
            return "AdMob IAB Banner";
        }
        if (adSize == AdSize.BannerAd728x90) {
            return "AdMob IAB Leaderboard";
        }
        return adSize.isSmart() ? "AdMob Smart Banner" : "AdMob Unknown";
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdUnitConfiguration optimizedForSpace(a_2 a_2Var) {
        // reconfigureWithSize receives this unit's own dp size, so the ad unit id and AdSize of
        // the result stay those of this unit.
        a_2 adSizeInDp = getAdSizeInDp();
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), this.adSize, reconfigureWithSize(adSizeInDp));
    }

    @Override // com.zenrolio.foundation.advertising.configuration.MediatorAdUnitConfiguration
    public MediatorAdUnitConfiguration reconfigureWithName(String str) {
        // Only the name changes; show rate, soft timeout and fixed size are copied from this
        // unit's options.
        AdUnitOptions adUnitOptions = new AdUnitOptions(str, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), this.adSize, adUnitOptions);
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdUnitConfiguration reconfigureWithShowRate(float f, int i) {
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), this.adSize, reconfigureWithOptions(f, i));
    }
}
