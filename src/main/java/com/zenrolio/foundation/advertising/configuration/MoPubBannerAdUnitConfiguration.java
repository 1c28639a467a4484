/*
 * Describes a MoPub banner by its ad unit id, its options and one of four fixed sizes. Instances
 * are immutable: the reconfigure methods build new configurations that keep the id and size and
 * change only the options. The reported ad size and the id both come from the chosen enum
 * constant.
 */
package com.zenrolio.foundation.advertising.configuration;

import i9.Dimensions;

@AdUnitProvider(name = "MoPub")
public class MoPubBannerAdUnitConfiguration extends MediatorAdUnitConfiguration {
    private final MoPubBannerAdUnitConfiguration.AdSize adSize;

    public MoPubBannerAdUnitConfiguration(String adUnitId, MoPubBannerAdUnitConfiguration.AdSize adSize) {
        this(adUnitId, adSize, AdUnitOptions.Default);
    }

    public MoPubBannerAdUnitConfiguration(String adUnitId, MoPubBannerAdUnitConfiguration.AdSize adSize, AdUnitOptions options) {
        super(adUnitId, options);
        // The check runs after the superclass constructor, and getActualAdSize and getId rely on
        // the size being set.
        if (adSize == null) {
            throw new UnsupportedOperationException("Cannot have null ad size");
        } else {
            this.adSize = adSize;
        }
    }

    @Override
    public Dimensions getActualAdSize() {
        return this.adSize.getSize();
    }

    public MoPubBannerAdUnitConfiguration.AdSize getAdSize() {
        return this.adSize;
    }

    @Override
    public String getId() {
        // Example: Banner728x90 gives "MoPub 728x90", so ids differ per size.
        return "MoPub " + this.adSize.width + "x" + this.adSize.height;
    }

    @Override
    public MediatorAdUnitConfiguration reconfigureWithName(String adUnitId) {
        // The given name goes into the new options alongside the current show rate, soft timeout
        // and fixed size, while the ad unit id and size are carried over unchanged.
        AdUnitConfiguration.AdUnitOptions options = new AdUnitConfiguration.AdUnitOptions(adUnitId, this.getShowRate(), this.getSoftTimeoutSeconds(), this.getFixedSizeDp());
        return new MoPubBannerAdUnitConfiguration(this.getAdUnitId(), this.adSize, options);
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
        return new MoPubBannerAdUnitConfiguration(this.getAdUnitId(), this.adSize, this.reconfigureWithOptions(showRate, softTimeoutSeconds));
    }

    public enum AdSize {
        Banner320x50(320, 50),
        Banner728x90(728, 90),
        Banner600x90(600, 90),
        Banner480x60(480, 60);

        private int width;
        private int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * A new Dimensions is built on each call from the integer width and height cast to float.
         */
        public Dimensions getSize() {
            return new Dimensions((float) this.width, (float) this.height);
        }
    }
}
