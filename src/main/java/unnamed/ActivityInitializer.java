/*
 * Each invoke reads the config anew and builds a new object for the kind fixed at construction; a
 * kind other than 0 or 1 throws.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds the ad parts of a BaseAdActivity from its AdUnitConfig: kind 0 the interstitial
 * dependencies, kind 1 the banner ad unit source.
 */
public final class ActivityInitializer implements Function0<Object> {
    public final BaseAdActivity activity;
    public final int kind;

    public ActivityInitializer(BaseAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The config is read before the kind is checked, so even an unknown kind first needs the
        // delegate to yield an AdUnitConfig.
        AdUnitConfig config = (AdUnitConfig) this.activity.adsDependencies$delegate.getValue();
        switch (this.kind) {
            case 0:
                // Only the two interstitial ids go in; AdsCache is wrapped in a lazy, so the
                // shared cache is reached on first use, not here.
                return new AdDependencies(this.activity,
                        new AdUnitIds(config.interstitialAdUnitId, config.secondaryInterstitialAdUnitId),
                        new InterstitialSettings(),
                        LazyKt.lazy(() -> AdsCache.INSTANCE));
            case 1:
                return new DefaultBannerAdConfigSource(config);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
